package resource;

import java.io.Closeable;

/**
 * A handle to some resource.
 *
 * @param <T> resource type
 */
public interface ResourceHandle<T> extends Closeable {

  /**
   * Submit a value for some resource.
   *
   * @param value value to submit to resource
   */
  void submit(T value);

  /**
   * View the value contained by the resource.
   *
   * @return the value
   */
  T peek();

  /**
   * Release the resource from this handle.
   */
  void release();

  /**
   * Nested in the interface, so implicitly public and static; being abstract only blocks direct
   * instantiation.
   */
  abstract class ResourceCloser {

    /**
     * Close a ResourceHandle.
     * @param handle handle to release
     * @param <T>    resource type
     */
    public static <T> void closeResource(ResourceHandle<T> handle) {
      // Calls release(), not close(); a null handle throws NullPointerException.
      handle.release();
    }
  }

}

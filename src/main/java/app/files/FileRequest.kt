/*
 * Carries the single MIME type that FilePicker.launch hands to the document picker.
 */
package app.files

data class FileRequest(val mimeType: String)

/*
 * Base dialog fragment that fills a shared form layout from its argument bundle, using the string
 * keys that DialogBuilder writes. The title, the optional message, the button captions and the
 * cancel flag are each read only if their key is present. A button gets a caption and a click
 * handler only when its caption key exists, and the middle button is always hidden. Subclasses add
 * their own views in setupViews and override the click hooks, which dismiss by default.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragments.DialogRequest
import app.ui.binding.FormBinding
import app.theme.AppVersionFormatter

/**
 * 对话框基类
 */
abstract class BaseDialogFragment : DialogRequest() {
  enum class ButtonType {
    POSITIVE,
    NEGATIVE,
  }

  /**
   * Assigned in onCreateView; reading it earlier throws because it is lateinit.
   */
  lateinit var binding: FormBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    /**
     * 这行代码的主要目的是确保对话框的外观和体验符合你预期的样式，尤其是当项目中使用了特定的主题时。
     */
    setStyle(
      STYLE_NO_TITLE,
      AppVersionFormatter.formatter.theme
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FormBinding.inflate(inflater)

    // requireArguments throws if the fragment was created without an arguments bundle.
    val bundle: Bundle = requireArguments()

    // 设置标题
    binding.footerText.text = bundle.getString("ARG_TITLE")

    // 设置消息
    if (bundle.containsKey("ARG_MESSAGE")) {
      binding.titleText.text = bundle.getString("ARG_MESSAGE")
    } else {
      // 如果没有消息，隐藏消息的 TextView
      binding.titleText.visibility = View.GONE
    }

    // 设置负按钮（取消按钮）
    if (bundle.containsKey("ARG_NEGATIVE_BUTTON_CAPTION")) {
      binding.firstButton.text = bundle.getString("ARG_NEGATIVE_BUTTON_CAPTION")
      binding.firstButton.setOnClickListener { handleNegativeClick(it) }
    }

    // 设置正按钮（确定按钮）
    if (bundle.containsKey("ARG_POSITIVE_BUTTON_CAPTION")) {
      binding.thirdButton.text = bundle.getString("ARG_POSITIVE_BUTTON_CAPTION")
      binding.thirdButton.setOnClickListener { handlePositiveClick(it) }
    }

    // 默认不显示第二个按钮
    binding.secondButton.visibility = View.GONE

    // 初始化对话框的其他视图（如输入框）
    setupViews()

    // 是否可被取消，包括点击外部取消
    if (bundle.containsKey("ARG_DISMISSIBLE")) {
      // If no Dialog instance exists, the safe call skips both settings. The same flag controls
      // both back-press cancel and outside-touch cancel.
      dialog?.apply {
        setCancelable(bundle.getBoolean("ARG_DISMISSIBLE"))
        setCanceledOnTouchOutside(bundle.getBoolean("ARG_DISMISSIBLE"))
      }
    }

    // 返回最外层视图
    return binding.root
  }

  /**
   * 处理负按钮点击
   */
  private fun handleNegativeClick(view: View) {
    onNegativeClicked()
  }

  /**
   * 处理正按钮点击
   */
  private fun handlePositiveClick(view: View) {
    onPositiveClicked()
  }

  /**
   * Runs from onCreateView after the title, message and buttons are bound and before the cancel
   * flag is applied, so overrides can change or hide the base views.
   */
  open fun setupViews() {
    // 默认空实现，子类可覆盖
  }

  /**
   * Both click hooks close the dialog by default, so overrides that still want it closed must call
   * dismiss themselves.
   */
  open fun onPositiveClicked() { dismiss() }
  open fun onNegativeClicked() { dismiss() }
}

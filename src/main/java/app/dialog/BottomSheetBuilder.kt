/*
 * Builds a bottom-sheet dialog around a shared outer layout that holds a title and a close image,
 * and opens it fully expanded. Subclasses fill the dialog in configure. createDialog inflates the
 * outer layout before it calls configure, so addToContainer works only from configure or later.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.ImageLinearsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 将新视图添加到bottomSheetDialog
 */

abstract class BottomSheetBuilder(
    private val context: Context,
    private val title: String) {
    //最外层简单布局
    private lateinit var outerBinding: ImageLinearsBinding

    abstract fun configure(
        layoutInflater: LayoutInflater,
        bottomSheetDialog: BottomSheetDialog
    )

    fun addToContainer(view: View) {
        outerBinding.leftLayout.addView(view)
    }

    /**
     * Each call inflates a fresh outer layout and replaces outerBinding, so addToContainer always
     * targets the dialog created most recently.
     */
    fun createDialog(layoutInflater: LayoutInflater): BottomSheetDialog {
        //初始化基本视图
        outerBinding = ImageLinearsBinding.inflate(layoutInflater)
        outerBinding.text.text = title

        val bottomSheetDialog = BottomSheetDialog(context)

        bottomSheetDialog.setContentView(outerBinding.root)
        with(bottomSheetDialog.behavior) {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
            // collapsed height.
            skipCollapsed = true
        }

        //配置
        configure(layoutInflater, bottomSheetDialog)

        //关闭按钮默认行为
        outerBinding.image.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        return bottomSheetDialog
    }
}

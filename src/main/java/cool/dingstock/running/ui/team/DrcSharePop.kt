/*
 * Bottom-sheet dialog showing a card with a QR code for a share link, either for the current user
 * or for a team, with buttons to share or copy the link or save the card as an image. Callers
 * store the link, and optionally team info, through the two setters. onCreate then binds the
 * views, wires the clicks and renders that data once, so values set after onCreate do not change
 * what is shown.
 */
package cool.dingstock.running.ui.team

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.drawToBitmap
import clipboard.ClipboardHelper
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.common.base.dialog.showErr
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.common.base.dialog.showSuccess
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.extension.loadAvatar
import cool.dingstock.running.data.model.rank.RankGroupEntity
import cool.dingstock.running.databinding.PopLayoutShareBinding
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.utils.ShareUtil
import cool.dingstock.running.utils.ZxingUtil
import cool.dingstock.running.utils.file.FileUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.resources.ColorRes
import app.resources.LayoutRes

class DrcSharePop(context: Context) : BaseBottomDialog(context, LayoutRes.pop_layout_share) {

    private var groupInfo: RankGroupEntity?=null
    private var shareLink: String = ""

    private fun setupData() {
        // A null groupInfo selects the personal card with the user's avatar and name. Otherwise
        // the team's avatar and name are shown with a join-team caption.
        if (groupInfo == null) {
            binding.ivAvatar.loadAvatar(UserManager.getUser()?.avatar?:"")
            binding.tvName.text = UserManager.getUser()?.username?:""
            binding.tvDesc.text = "扫码添加我为好友"
        } else {
            binding.ivAvatar.load(groupInfo?.avatar)
            binding.tvName.text = groupInfo?.name
            binding.tvDesc.text = "扫码加入组队"
        }
        // The QR code encodes shareLink at 500 px with margin 4 and error correction level H,
        // using two colours from resources.
        val bitmap = ZxingUtil.generateQRCode(
            shareLink,
            500,
            4,
            ErrorCorrectionLevel.H,
            context.getColor(ColorRes.color_0f0f0f),
            context.getColor(ColorRes.text_1)
        )
        binding.ivQrcode.load(bitmap)
    }

    private fun setupView() {
        binding.layoutBack.setOnClickListener {
            dismiss()
        }
        binding.layoutShare.setOnClickListener {
            val shareUtil = ShareUtil()
            shareUtil.systemShareLink(
                context,
                shareLink
            )
        }
        binding.viewShareLink.setOnClickListener {
            ClipboardHelper.copyText(context, shareLink) {
                ToastUtil.shortMsg("链接已复制")
            }
        }
        binding.layoutShareSave.setOnClickListener {
            MainScope().launch {
                (context as AppCompatActivity).showLoading()
                // contentCard is captured as drawn, so the saved image matches the visible card. A
                // null result from saveBitmap shows the failure message.
                FileUtils.saveBitmap(binding.contentCard.drawToBitmap())?.run {
                    (context as AppCompatActivity).showSuccess("保存成功")
                } ?: run {
                    (context as AppCompatActivity).showErr("保存失败")
                }
            }
        }
    }

    lateinit var binding: PopLayoutShareBinding

    override fun onCreate() {
        super.onCreate()
        // Binding must be assigned first because setupView and setupData both read the lateinit
        // binding.
        binding = PopLayoutShareBinding.bind(popupImplView)
        setupView()
        setupData()
    }

    /**
     * Passing null for value gives the personal card.
     */
    fun setupGroupInfo(value: RankGroupEntity?, shareUrl: String) {
        groupInfo = value
        shareLink = shareUrl
    }

    /**
     * Only replaces the link and leaves any earlier groupInfo in place.
     */
    fun setupShareLink(it: String) {
        shareLink = it
    }
}

/*
 * Shows the profile screen: the user's avatar, name or phone, membership state and points, plus a
 * horizontal strip of recent tasks read from the local task database. The observed userData and
 * vipInfo values redraw the header whenever they change. Task updates reported through
 * Task.listener call loadData, which reloads the strip. Clicks on the header rows open login, VIP,
 * feedback, settings, the version check or the full history, and pull-to-refresh asks the server
 * for fresh user info. The task listener is registered in initData and removed in onDestroyView.
 */
package com.weltetra.dreamface.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltetra.dreamface.Config
import com.weltetra.dreamface.Nav
import com.weltetra.dreamface.R
import com.weltetra.dreamface.databinding.FragProfileBinding
import com.weltetra.dreamface.databinding.ItemHistorySimpleBinding
import com.weltetra.dreamface.model.task.Task
import com.weltetra.dreamface.model.task.TaskUtils
import com.weltetra.wslib.GlideUtils.loads
import com.weltetra.wslib.LoginUtils
import com.weltetra.wslib.OnClick
import com.weltetra.wslib.Router
import com.weltetra.wslib.WSClient
import com.weltetra.wslib.WSUtils
import com.weltetra.wslib.attach
import com.weltetra.wslib.dp
import com.weltetra.wslib.gone
import com.weltetra.wslib.phoneName
import com.weltetra.wslib.visible
import com.weltetra.wslib.warn
import com.weltetra.wslib.task.AppDatabase
import com.weltetra.wslib.task.TaskEntity
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.popup.Alert
import com.weltetra.wslib.userData
import com.weltetra.wslib.vipInfo
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.launch

@Router(event = "个人中心", path = "")
class ProfileFrag : BaseFragment<FragProfileBinding>() {
    /**
     * Created on first access, which also attaches it to recyclerView with a horizontal layout, so
     * it must not be touched before viewBind exists. Each item is fixed to 90dp wide, and null
     * items are left unbound.
     */
    private val adapter: BVQuickAdapter<TaskEntity, ItemHistorySimpleBinding> by lazy {
        val adapter = BVQuickAdapter<TaskEntity, ItemHistorySimpleBinding>(
            ::inflateItemBinding,
            { it.width = 90.dp }
        ) { binding, i, task -> if (task != null) binding.bindHistoryItem(i, task) }
        adapter.attach(viewBind.recyclerView, LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false))
        adapter.setOnItemClickListener { quickAdapter, v, i -> onHistoryItemClick(quickAdapter, v, i) }
        adapter
    }

    private fun inflateItemBinding(inflater: LayoutInflater): ItemHistorySimpleBinding {
        return ItemHistorySimpleBinding.inflate(inflater)
    }

    /**
     * Picks the image in order: the output if it is not blank, otherwise the blurred original,
     * otherwise the blurred placeholder drawable. The loading indicator follows isRunnable, and
     * the error badge shows only for status 3.
     */
    private fun ItemHistorySimpleBinding.bindHistoryItem(i: Int, task: TaskEntity) {
        if (StringUtils.isSpace(task.outputPath)) {
            if (StringUtils.isSpace(task.originalPath)) {
                image.loads(R.drawable.ic_task_place) { RequestOptions.bitmapTransform(BlurTransformation(3, 20)) }
            } else {
                image.loads(task.originalPath) { RequestOptions.bitmapTransform(BlurTransformation(25, 1)) }
            }
        } else {
            image.loads(task.outputPath)
        }
        load.visible(task.isRunnable())
        // status 3 marks a failed task
        error.visible(task.status == 3)
        title.setText(TaskUtils.getTypeName(task))
    }

    /**
     * Holds the phone number only while it is shown in place of a nickname. Null makes clicks on
     * the name do nothing for a signed-in user.
     */
    private var phone: String? = null

    /**
     * These ids are the views whose clicks reach onClick below.
     */
    override fun clickIds(): IntArray {
        return intArrayOf(
            R.id.login, R.id.vip, R.id.name, R.id.contact,
            R.id.setting, R.id.version, R.id.all_history
        )
    }

    @OnClick
    private fun onClick(v: View) {
        // A signed-out user is sent to login. When a phone is shown, each click flips the selected
        // state, which swaps the hide/show icon and re-renders the number through phoneName with
        // the inverted state.
        if (v.id == R.id.name) {
            if (!Config.instance.isLogin()) {
                WSClient.navigation("common/login"); return
            }
            phone?.let {
                v.isSelected = !v.isSelected
                viewBind.name.f(if (v.isSelected) R.drawable.ic_phone_hide else R.drawable.ic_phone_show)
                viewBind.name.text = phone?.phoneName(!v.isSelected)
            }
        } else if (v.id == R.id.login) {
            if (!Config.instance.isLogin()) {
                WSClient.navigation("common/login"); return
            }
        } else if (v.id == R.id.vip) WSClient.navigation("common/vip")
        else if (v.id == R.id.contact) WSClient.navigation("common/opinion")
        else if (v.id == R.id.setting) Nav.navigate(7, linkedMapOf())
        else if (v.id == R.id.version) WSUtils.checkVersion(::onVersionChecked)
        else if (v.id == R.id.all_history) Nav.navigate(8, linkedMapOf())
    }

    /**
     * When the update is forced, the dialog ignores outside touches and back presses, and its
     * cancel button is hidden, so confirming and opening the market is the only choice left.
     */
    private fun onVersionChecked(
        hasNewVersion: Boolean, newVersion: String?,
        isForce: Boolean
    ) {
        if (hasNewVersion) {
            Alert.show(
                mContext, "升级提示",
                "有新的版本v$newVersion,是否更新版本~",
                {
                    it.dismissOnTouchOutside(!isForce)
                    it.dismissOnBackPressed(!isForce)
                    it.isRequestFocus(!isForce)
                },
                { _, binding -> binding.cancel.gone(isForce) }
            ) { WSUtils.openMarket() }
        }
    }

    /**
     * The action bar starts fully transparent, and the avatar is pushed below the status bar. The
     * version row shows the app version name in grey.
     */
    override fun initView() {
        super.initView()
        viewBind.action.bgView.alpha = 0f
        viewBind.action.titleView.alpha = 0f
        BarUtils.addMarginTopEqualStatusBarHeight(viewBind.avatar)
        viewBind.version.subTitle("V${AppUtils.getAppVersionName()} ")
            .setTextColor(Color.parseColor("#999999"))
        viewBind.smart.setOnRefreshListener(::onRefresh)
    }

    /**
     * Both callbacks call finishRefresh, so the refresh indicator stops whether the request
     * succeeds or fails.
     */
    private fun onRefresh(layout: RefreshLayout) {
        WSClient.updateUserInfo(::onRefreshFailed, ::onRefreshSucceeded)
    }

    /**
     * The header is not updated here, and the user argument is unused.
     */
    private fun onRefreshSucceeded(user: LoginUtils.UserData) {
        viewBind.smart.finishRefresh()
    }

    private fun onRefreshFailed(msg: String) {
        msg.warn()
        viewBind.smart.finishRefresh()
    }

    override fun initData() {
        super.initData()
        userData.observe(this, ::onUserDataChanged)
        vipInfo.observe(this, ::updateVipInfo)
        // Removing before adding keeps a repeated initData from registering the same bound
        // reference twice.
        Task.listener.remove(::onTaskUpdated)
        Task.listener.add(::onTaskUpdated)
    }

    /**
     * The signed-in header needs both a logged-in Config and non-null user data. Anything else
     * shows the signed-out header.
     */
    private fun onUserDataChanged(item: LoginUtils.UserData?) {
        if (Config.instance.isLogin() && item != null) showSign()
        else showSignOff()
    }

    private fun showSign() {
        viewBind.time.visible()
        userData.value?.let {
            if (StringUtils.isSpace(it.headImgUrl))
                viewBind.avatar.loads(R.drawable.ic_avatar_def)
            else viewBind.avatar.loads(it.headImgUrl)
            // The phone is kept only when openId is null or the nickname is blank. For example,
            // with openId set and nickName "Ann", phone becomes null, the name shows "Ann" with no
            // right padding, and clicking it toggles nothing.
            phone = it.phone.takeIf { _ -> it.openId == null || StringUtils.isSpace(it.nickName) }
            viewBind.name.text = phone?.phoneName(!viewBind.name.isSelected) ?: it.nickName
            viewBind.name.f(if (viewBind.name.isSelected) R.drawable.ic_phone_hide else R.drawable.ic_phone_show)
            viewBind.name.l = phone != null
            viewBind.name.postInvalidate()
            // A 30dp right padding is applied only while a phone is shown, otherwise none.
            viewBind.name.setPadding(0, 0, if (phone == null) 0 else 30.dp, 0)
            viewBind.time.text = it.endTimeFlag ?: ""
            viewBind.time.l = it.membershipLevel != null
            viewBind.time.postInvalidate()
            // The left padding is 20dp only when membershipLevel is not blank.
            viewBind.time.setPadding(
                if (StringUtils.isSpace(it.membershipLevel)) 0 else 20.dp,
                0, 0, 0
            )
        }
    }

    /**
     * Resets every header view that showSign changed: text, paddings and the l flags. It also
     * hides the time and score rows.
     */
    private fun showSignOff() {
        viewBind.time.l = false
        viewBind.time.postInvalidate()
        viewBind.avatar.loads(R.drawable.ic_avatar_def)
        viewBind.name.text = "点击登录"
        viewBind.name.l = false
        viewBind.name.postInvalidate()
        viewBind.time.gone()
        viewBind.name.setPadding(0, 0, 0, 0)
        viewBind.time.setPadding(0, 0, 0, 0)
        viewBind.score.gone()
    }

    /**
     * The icon follows isVipValid, while the texts and the score follow isVip. For a non-VIP, the
     * time text is overwritten with a "not enabled" message, replacing any endTimeFlag set by
     * showSign.
     */
    private fun updateVipInfo(vip: LoginUtils.VipInfo?) {
        viewBind.time.f(
            when {
                vip?.isVipValid() == true -> R.drawable.ic_vip_opend
                else -> R.drawable.ic_vip_close
            }
        )
        if (vip?.isVip() == true) viewBind.open.text = "查看特权"
        else {
            viewBind.time.text = "会员未开启"
            viewBind.open.text = "立即开通"
        }
        // Points are shown only when logged in and VIP. A missing vipUsePoint is printed as the
        // literal "null".
        viewBind.score.visible(Config.instance.isLogin() && vip?.isVip() == true)
        viewBind.score.text = "剩余积分:${vip?.vipUsePoint?.toString() ?: "null"}"
    }

    /**
     * The task id is ignored, and every update reloads the whole strip.
     */
    private fun onTaskUpdated(name: Long) {
        loadData()
    }

    /**
     * Unregistering before the view goes away stops task updates from reaching loadData after the
     * binding is gone.
     */
    override fun onDestroyView() {
        Task.listener.remove(::onTaskUpdated)
        super.onDestroyView()
    }

    companion object {
        /**
         * Failed tasks (status 3) only show a warning. Otherwise video tasks open route 9 and
         * other tasks open route 10, each given the task id.
         */
        private fun onHistoryItemClick(adapter: BaseQuickAdapter<*, *>, v: View, i: Int) {
            val save = adapter.getItem(i) as TaskEntity
            if (save.status == 3) {
                "任务处理失败~".warn()
                return
            }
            if (TaskUtils.isVideoTask(save)) {
                Nav.navigate(9, linkedMapOf("taskId" to save.id))
            } else {
                Nav.navigate(10, linkedMapOf("taskId" to save.id))
            }
        }
    }

    override fun loadData() {
        super.loadData()
        lifecycleScope.launch {
            try {
                val pageIndex = 0
                val recordsPerPage = 5
                // With page 0 and 5 records, skipCount is 0 * 5 = 0, so the strip shows the first
                // five rows that getTasksByPage returns.
                val skipCount = pageIndex * recordsPerPage
                val historyItems = AppDatabase.instance().taskDao()
                    .getTasksByPage(recordsPerPage, skipCount)
                viewBind.empty.visible(historyItems.isEmpty())
                adapter.submitList(historyItems)
            } catch (e: Exception) {
                e.printStackTrace()
                viewBind.empty.visible()
            }
        }
    }
}

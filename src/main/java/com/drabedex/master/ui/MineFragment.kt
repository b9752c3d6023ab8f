/*
 * Settings screen whose rows open agreement, privacy, feedback, more and logout actions through
 * AppHost.Bridge, and whose push switch mirrors a boolean stored in SpUtil under "push_key".
 * onViewCreated wires the click handlers, finds the switch and sets row visibility from login
 * state. onResume then re-syncs the switch from storage each time the screen returns. The two
 * agreement rows fall back to a bundled HTML asset shown in WebViewActivity.
 */
package com.drabedex.master.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.drabedex.master.R
import com.drabedex.master.databinding.FragmentMineBinding
import com.drabedex.master.ktx.viewBinding
import unnamed.AppHost
import unnamed.SpUtil
import unnamed.singleClick

class MineFragment : Fragment(R.layout.fragment_mine) {

    private val binding by viewBinding(FragmentMineBinding::bind)

    val TAG = "MineFragment"

    /**
     * Nullable so onResume can reach the switch found in onViewCreated; it stays null until the
     * view exists.
     */
    private var switchView:SwitchMaterial? = null

    override fun onResume() {
        super.onResume()
        // The change listener is already attached by now, so if the stored value differs from the
        // switch, the listener stores the same value again and records a tracking event. Defaults
        // to on when nothing is stored.
        switchView?.isChecked = SpUtil.getInstance().getBoolean("push_key", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.settingProtocol.singleClick {
            Log.d(TAG, "settingProtocol.singleClick")
            AppHost.Bridge.get()?.let {
                it.openUserAgreement()
            }?:run {
                WebViewActivity.start(requireActivity(),"用户协议","file:///android_asset/doc/智慧果农用户协议.html")
            }
        }
        binding.settingPolicy.singleClick {
            Log.d(TAG, "settingPolicy.singleClick")
            AppHost.Bridge.get()?.let {
                it.openPrivacyPolicy()
            }?:run {
                WebViewActivity.start(requireActivity(),"隐私政策","file:///android_asset/doc/智慧果农隐私政策.html")
            }
        }
        binding.settingFeedback.singleClick {
            Log.d(TAG, "settingFeedback.singleClick")
            AppHost.Bridge.get()?.openFeedback()
        }
        binding.settingMore.singleClick {
            Log.d(TAG, "settingMore.singleClick")
            AppHost.Bridge.get()?.openMore()
        }
        binding.settingLogout.singleClick {
            Log.d(TAG, "settingLogout.singleClick")
            AppHost.Bridge.get()?.logout()
        }
        // The switch sits inside the settingPush row, so it is looked up by id rather than through
        // the binding.
        switchView = binding.settingPush.findViewById<SwitchMaterial>(R.id.switch_view)
        switchView?.run {
            setOnCheckedChangeListener { buttonView, isChecked ->
                SpUtil.getInstance().putBoolean("push_key", isChecked)
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        }

        // More and logout show only when a bridge exists and reports a logged-in user; this is
        // decided per view creation, not on resume.
        AppHost.Bridge.get()?.let {
            if (!it.isLoggedIn()) {
                binding.settingMore.visibility = View.GONE
                binding.settingLogout.visibility = View.GONE
            } else {
                binding.settingMore.visibility = View.VISIBLE
                binding.settingLogout.visibility = View.VISIBLE
            }
        }?: run {
            binding.settingMore.visibility = View.GONE
            binding.settingLogout.visibility = View.GONE
        }
    }

    companion object {
        fun create(): MineFragment {
            return MineFragment()
        }
    }
}

/*
 * Builds the settings tab: it inflates the layout, binds each settings row and switch to this
 * fragment's onClick, and hands the search icon and edit box to a VSSearchListener. Two switches
 * mirror boolean preferences; their selected state is read back when the layout is bound and
 * written with commit on each tap, and the eye-shield switch also sets a flag on the application
 * controller. Other rows start activities, open this app's store page, or send a share intent.
 * initLayout4 creates the search listener, and onCreateView runs it before onStart uses that
 * listener.
 */
package kaixin1.yinyue2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSApplicationController;
import kaixin1.yinyue2.VSBendStoreActivity;
import kaixin1.yinyue2.VSFeedBack;
import kaixin1.yinyue2.VSFirstImplementionsActivity;
import kaixin1.yinyue2.VSSearchListener;
import kaixin1.yinyue2.VSXieyiActivity;
import kaixin1.yinyue2.VSYinshiActivity;
import kaixin1.yinyue2.VSlikeactivity;
import kaixin1.yinyue2.utils.VSreadjson;

public class VSMyTabFragment extends Fragment implements View.OnClickListener {

	ImageView ivEyeshieldSwitch4;
	RelativeLayout rlmeevaluate;
	TextView mtitle;
	ImageView switchNoWifiPlay4;
	RelativeLayout rlmefeedback4;
	RelativeLayout rlmeprotocol4;
	RelativeLayout rlmeyinshi4;
	RelativeLayout rlmetuijian4;
	RelativeLayout llmelike;
	RelativeLayout rlmeshouchang4;

	private String mfile;

	private View view;

	private VSreadjson mreadjson4;
	public VSFirstImplementionsActivity mActivity4;
	private ImageView msearch4;
	private EditText edit_search4;

	private VSSearchListener mSearchListener4;

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
		// Kept in the view field, which initLayout4 reads, so it must be set before that call.
		view = paramLayoutInflater.inflate(R.layout.fragent_me, paramViewGroup, false);
		initLayout4();
		return this.view;
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must be a VSFirstImplementionsActivity, otherwise this cast throws
		// ClassCastException.
		this.mActivity4 = (VSFirstImplementionsActivity) getActivity();
	}

	public void initLayout4() {

		ivEyeshieldSwitch4 = (ImageView) this.view.findViewById(R.id.iv_eyeshield_switch);// 护眼模式

		rlmeevaluate = (RelativeLayout) this.view.findViewById(R.id.rl_me_evaluate);// 评分

		switchNoWifiPlay4 = (ImageView) this.view.findViewById(R.id.switch_no_wifi_play);// 　wifi播放

		rlmefeedback4 = (RelativeLayout) this.view.findViewById(R.id.rl_me_feedback);// 反馈

		rlmeprotocol4 = (RelativeLayout) this.view.findViewById(R.id.rl_me_protocol);// 协议

		rlmeyinshi4 = (RelativeLayout) this.view.findViewById(R.id.rl_me_yinshi);// 隐私

		rlmetuijian4 = (RelativeLayout) this.view.findViewById(R.id.rl_me_tuijian);// 推荐

		llmelike = (RelativeLayout) this.view.findViewById(R.id.ll_me_like);// 我的收藏

		rlmeshouchang4 = (RelativeLayout) this.view.findViewById(R.id.rl_me_shouchang);// 本地收藏

		msearch4 = (ImageView) view.findViewById(R.id.search_bar);
		edit_search4 = (EditText) view.findViewById(R.id.edit_search);
		mtitle=(TextView)view.findViewById(R.id.mtitle);


		// The last argument is the title text passed to the listener along with mtitle.
		mSearchListener4 = new VSSearchListener(getActivity(), msearch4, edit_search4, mtitle, "\u6211\u7684");

		msearch4.setOnClickListener(this.mSearchListener4);

		edit_search4.setOnEditorActionListener(this.mSearchListener4);



		this.ivEyeshieldSwitch4.setOnClickListener(this);

		this.rlmeevaluate.setOnClickListener(this);

		this.switchNoWifiPlay4.setOnClickListener(this);

		this.rlmefeedback4.setOnClickListener(this);

		this.rlmeprotocol4.setOnClickListener(this);

		this.rlmeyinshi4.setOnClickListener(this);

		this.rlmetuijian4.setOnClickListener(this);

		this.llmelike.setOnClickListener(this);

		this.rlmeshouchang4.setOnClickListener(this);

		// Restores both switches from preferences, defaulting to off when a key is absent.
		this.switchNoWifiPlay4.setSelected(VSApplicationController.getPreferences()
				.getBoolean("sp_key_no_wifi_play_video_switch", false));

		this.ivEyeshieldSwitch4.setSelected(VSApplicationController.getPreferences()
				.getBoolean("sp_key_eye_shield_switch", false));


	}

	@Override
	public void onStart() {
		super.onStart();
		// Collapses the search edit box each time the fragment starts.
		mSearchListener4.hideeditsearch4();

	}

	/**
	 * True when at least one activity resolves a market details URI under MATCH_DEFAULT_ONLY; an
	 * empty result means no store app is present.
	 */
	public static boolean hasAnyMarketInstalled(Context context) {
		Intent intent = new Intent();
		intent.setData(Uri.parse("market://details?id=android.browser"));
		List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() != 0;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_eyeshield_switch:// 护眼模式

				if (ivEyeshieldSwitch4.isSelected()) {
					ivEyeshieldSwitch4.setSelected(false);

					// commit writes synchronously, so the saved value is stored before the flag
					// below changes.
					VSApplicationController.getPreferences().edit().putBoolean("sp_key_eye_shield_switch", false)
							.commit();

					// Runtime copy of the switch state, kept alongside the stored preference.
					VSApplicationController.getInstance().isOpenEyeShield4 = false;

				}

				else {
					ivEyeshieldSwitch4.setSelected(true);

					VSApplicationController.getPreferences().edit().putBoolean("sp_key_eye_shield_switch", true)
							.commit();

					VSApplicationController.getInstance().isOpenEyeShield4 = true;

				}
				break;

			case R.id.ll_me_like:// 我的喜欢
				startActivity(new Intent(getActivity(), VSlikeactivity.class));
				break;

			case R.id.rl_me_evaluate:// 评分

				// Without a store app the tap does nothing.
				if (hasAnyMarketInstalled(getActivity())) {
					// Points the store at this app's own package name.
					Uri rateMarketUri = Uri.parse("market://details?id="
							+ getActivity().getPackageName());
					Intent rateAppIntent = new Intent(
							Intent.ACTION_VIEW, rateMarketUri);
					// The store page opens in its own task.
					rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					startActivity(rateAppIntent);
				}
				break;

			case R.id.rl_me_feedback:// 反馈
				startActivity(new Intent(getActivity(), VSFeedBack.class));
				break;

			case R.id.rl_me_protocol:// 协议
				startActivity(new Intent(getActivity(), VSXieyiActivity.class));
				break;

			case R.id.rl_me_yinshi:// 隐私
				startActivity(new Intent(getActivity(), VSYinshiActivity.class));
				break;

			case R.id.rl_me_tuijian://分享
				// Plain-text share of a fixed link, shown through a chooser so the user picks the
				// target app.
				Intent intent4 = new Intent(Intent.ACTION_SEND);
				intent4.setType("text/plain");
				intent4.putExtra(Intent.EXTRA_SUBJECT, "分享");
				intent4.putExtra(Intent.EXTRA_TEXT, "http://app-share.example//index.php");
				startActivity(Intent.createChooser(intent4, "分享"));
				break;

			case R.id.rl_me_shouchang:// 本地收藏
				startActivity(new Intent(getActivity(), VSBendStoreActivity.class));
				break;

			case R.id.switch_no_wifi_play:// 　wifi播放

				// Toggles the same way as the eye-shield switch but only writes the preference,
				// with no controller flag.
				if (this.switchNoWifiPlay4.isSelected()) {
					this.switchNoWifiPlay4.setSelected(false);

					VSApplicationController.getPreferences().edit()
							.putBoolean("sp_key_no_wifi_play_video_switch", false).commit();

				}

				else if (!this.switchNoWifiPlay4.isSelected()) {
					this.switchNoWifiPlay4.setSelected(true);

					VSApplicationController.getPreferences().edit()
							.putBoolean("sp_key_no_wifi_play_video_switch", true).commit();

				}
				break;

			default:
				break;
		}
	}
}

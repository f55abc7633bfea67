/*
 * Provides a base FragmentActivity whose toasts, dialogs, loading hints and finish and start
 * requests are not carried out at the call site. Each is packed into a Message with a numeric what
 * code and posted to this activity's MessageHandler. onCreate registers the activity with the
 * ActivityManager singleton to get its id, creates the handler, and only then calls onInitData, so
 * subclass setup can already post messages. onDestroy removes the id and unregisters any broadcast
 * receiver. Calls that finish several activities are passed to ActivityManager by id, and most
 * getters simply forward to getResources or AnimationUtils.
 */
package com.velvaro.quick.android.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import com.velvaro.quick.android.util.ActivityUtils;
import com.velvaro.quick.android.util.NetworkUtils;

import java.util.Set;

public abstract class BaseFragmentActivity extends FragmentActivity implements
		BaseActivityInterface {

	/**
	 * 上次点击返回按钮的时间
	 */
	private static long lastClickBackButtonTime;
	/**
	 * 是否启用两次点击返回按钮退出程序，默认为false
	 */
	private boolean enableDoubleClickExitApplication;
	/**
	 * 两次点击返回按钮的间隔，默认为2000毫秒
	 */
	private int doubleClickSpacingInterval = 2000;
	/**
	 * 创建时的时间
	 */
	private long createTime;
	/**
	 * Every sendMessage overload sets this handler as the message target, so replacing it through
	 * setMessageHanlder sends later messages to the new handler. It stays null until onCreate
	 * assigns it.
	 */
	private MessageHandler messageHanlder;
	/** 广播 **/
	private MyBroadcastReceiver broadcastReceiver;
	/** 是否监听广播 **/
	private boolean openedBroadcaseReceiver;
	/** 是否启用自定义activity切换动画，默认为false **/
	private boolean enableCustomActivitySwitchAnimation;
	/** 开始activity动画{int enterAnimation,int exitAnimation} **/
	private int[] startActivityAnimation;
	/** 结束activity动画{int enterAnimation,int exitAnimation} **/
	private int[] finishActivityAnimation;
	/** 该activity所对应的id **/
	private long activityId = -5;

	/**
	 * Keeps at least one second between creation and the posted message. It returns at once, and
	 * any waiting happens on a separate thread.
	 */
	@Override
	public void becauseExceptionFinishActivity() {
		// 创建后不足1秒时，等满1秒再发送结束消息
		final int useTime = (int) (System.currentTimeMillis() - createTime);
		// If the activity was created at 10000 ms and this runs at 10300 ms, useTime is 300, so
		// the thread sleeps 700 ms before posting. A useTime of 1000 or more posts at once on the
		// calling thread.
		if (useTime < 1000) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						Thread.sleep(1000 - useTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Runs on the background thread; the message is queued to messageHanlder, so
					// the work it triggers is not done on this thread.
					sendMessage(2001);
				}
			}).start();
		} else {
			sendMessage(2001);
		}
	}

	@Override
	public void clearWaitFinishActivitys() {
		ActivityManager.getInstance().clearWaitFinishActivitys();
	}

	@Override
	public void closeBroadcastReceiver() {
		// Unregisters only when a receiver is stored, and the reference is cleared afterwards, so
		// a second call does not unregister the same receiver again.
		if (null != getBroadcastReceiver()) {
			unregisterReceiver(getBroadcastReceiver());
		}
		setOpenedBroadcaseReceiver(false);
		setBroadcastReceiver(null);
	}

	@Override
	public void closeLoadingHintView(int viewId) {
		closeLoadingHintView(findViewById(viewId));
	}

	@Override
	public void closeLoadingHintView(View parentView) {
		// A null view, such as one returned when findViewById finds no match, is silently ignored
		// and no message is posted. The view travels in message.obj.
		if (null != parentView) {
			Message message = new Message();
			message.what = 41;
			message.obj = parentView;
			sendMessage(message);
		}
	}

	@Override
	public void closeMessageDialog() {
		sendMessage(46);
	}

	@Override
	public void closeProgressDialog() {
		sendMessage(48);
	}

	@Override
	public void finishActivity() {
		sendMessage(2002);
	}

	@Override
	public void finishActivity(int enterAnimation, int exitAnimation) {
		// The two animation ids ride in arg1 and arg2 of the message rather than in a bundle.
		Message message = new Message();
		message.what = 2003;
		message.arg1 = enterAnimation;
		message.arg2 = exitAnimation;
		sendMessage(message);
	}

	@Override
	public void finishActivity(long activityId) {
		ActivityManager.getInstance().finishActivity(activityId);
	}

	@Override
	public void finishActivitys(Set<Long> activityIds) {
		ActivityManager.getInstance().finishActivitys(activityIds);
	}

	@Override
	public void finishActivitys(long[] activityIds) {
		ActivityManager.getInstance().finishActivitys(activityIds);
	}

	@Override
	public void finishAllWaitingActivity() {
		ActivityManager.getInstance().finishAllWaitingActivity();
	}

	@Override
	public void finishApplication() {
		ActivityManager.getInstance().finishApplication();
	}

	@Override
	public void finishOtherActivitys() {
		// Passes this activity's own id to ActivityManager, which uses it as the one to exclude.
		ActivityManager.getInstance().finishOtherActivitys(getActivityId());
	}

	@Override
	public long getActivityId() {
		return activityId;
	}

	@Override
	public Animation getAnimation(int id) {
		return AnimationUtils.loadAnimation(getBaseContext(), id);
	}

	@Override
	public boolean getBoolean(int id) {
		return getResources().getBoolean(id);
	}

	@Override
	public MyBroadcastReceiver getBroadcastReceiver() {
		return broadcastReceiver;
	}

	public long getCreateTime() {
		return createTime;
	}

	@Override
	public SharedPreferences getDefultPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	}

	@Override
	public float getDimension(int id) {
		return getResources().getDimension(id);
	}

	@Override
	public float getDimensionPixelOffset(int id) {
		return getResources().getDimensionPixelOffset(id);
	}

	@Override
	public float getDimensionPixelSize(int id) {
		return getResources().getDimensionPixelSize(id);
	}

	public int getDoubleClickSpacingInterval() {
		return doubleClickSpacingInterval;
	}

	@Override
	public Drawable getDrawableFromId(int id) {
		return getResources().getDrawable(id);
	}

	public int[] getFinishActivityAnimation() {
		return finishActivityAnimation;
	}

	@Override
	public float getFraction(int id, int base, int pbase) {
		return getResources().getFraction(id, base, pbase);
	}

	@Override
	public int getIdentifier(String name, String defType, String defPackage) {
		return getResources().getIdentifier(name, defType, defPackage);
	}

	@Override
	public int[] getIntArray(int id) {
		return getResources().getIntArray(id);
	}

	@Override
	public int getInteger(int id) {
		return getResources().getInteger(id);
	}

	@Override
	public Interpolator getInterpolator(int id) {
		return AnimationUtils.loadInterpolator(getBaseContext(), id);
	}

	@Override
	public XmlResourceParser getLayout(int id) {
		return getResources().getLayout(id);
	}

	@Override
	public LayoutAnimationController getLayoutAnimation(int id) {
		return AnimationUtils.loadLayoutAnimation(getBaseContext(), id);
	}

	@Override
	public MessageHandler getMessageHanlder() {
		return messageHanlder;
	}

	@Override
	public Movie getMovie(int id) {
		return getResources().getMovie(id);
	}

	@Override
	public String getQuantityString(int id, int quantity) {
		return getResources().getQuantityString(id, quantity);
	}

	@Override
	public String getQuantityString(int id, int quantity, Object... formatArgs) {
		return getResources().getQuantityString(id, quantity, formatArgs);
	}

	@Override
	public CharSequence getQuantityText(int id, int quantity) {
		return getResources().getQuantityText(id, quantity);
	}

	@Override
	public String getResourceEntryName(int resid) {
		return getResources().getResourceEntryName(resid);
	}

	@Override
	public String getResourceName(int resid) {
		return getResources().getResourceName(resid);
	}

	@Override
	public String getResourcePackageName(int resid) {
		return getResources().getResourcePackageName(resid);
	}

	@Override
	public String getResourceTypeName(int resid) {
		return getResources().getResourceTypeName(resid);
	}

	public int[] getStartActivityAnimation() {
		return startActivityAnimation;
	}

	@Override
	public String[] getStringArray(int id) {
		return getResources().getStringArray(id);
	}

	@Override
	public CharSequence getText(int id, CharSequence def) {
		return getResources().getText(id, def);
	}

	@Override
	public CharSequence[] getTextArray(int id) {
		return getResources().getTextArray(id);
	}

	@Override
	public View getViewByLayout(int layoutId) {
		// A null parent makes LayoutInflater return the inflated root itself, not attached to any
		// view.
		return getViewByLayout(layoutId, null);
	}

	@Override
	public View getViewByLayout(int layoutId, ViewGroup viewGroup) {
		// With a non-null viewGroup, LayoutInflater attaches the new view to that group and
		// returns the group rather than the inflated view.
		return LayoutInflater.from(getBaseContext()).inflate(layoutId,
				viewGroup);
	}

	@Override
	public XmlResourceParser getXml(int id) {
		return getResources().getXml(id);
	}

	public boolean isEnableCustomActivitySwitchAnimation() {
		return enableCustomActivitySwitchAnimation;
	}

	/**
	 * 是否启用两次点击返回按钮退出程序
	 */
	public boolean isEnableDoubleClickExitApplication() {
		return enableDoubleClickExitApplication;
	}

	/**
	 * 是否第一次使用本程序
	 */
	@Override
	public boolean isFirstUsing() {
		// Returns true when the key has never been written, so a fresh install counts as a first
		// use until setFirstUsing(false) is called.
		return getDefultPreferences().getBoolean("FIRST_USING", true);
	}

	/**
	 * 判断手机网络是否可用
	 */
	@Override
	public boolean isNetworkAvailable() {
		// Besides returning the state, this calls the onNetworkNotAvailable hook on each failed
		// check, so every call can trigger the subclass reaction.
		boolean isNetworkAvailable = NetworkUtils
				.isConnectedByState(getBaseContext());
		if (!isNetworkAvailable) {
			onNetworkNotAvailable();
		}
		return isNetworkAvailable;
	}

	@Override
	public boolean isOpenedBroadcaseReceiver() {
		return openedBroadcaseReceiver;
	}

	/**
	 * 是否去除状态栏
	 */
	@Override
	public boolean isRemoveStatusBar() {
		return false;
	}

	/**
	 * 是否去除标题栏
	 */
	@Override
	public boolean isRemoveTitleBar() {
		return false;
	}

	@Override
	public void onBackPressed() {
		if (isEnableDoubleClickExitApplication()) {
			long currentTime = System.currentTimeMillis();
			// The last press time is static, so it is shared by every instance of this class. With
			// the default 2000 ms interval, a press at 10000 followed by one at 11500 gives 1500 <
			// 2000 and exits. A zero time means no earlier press.
			if (lastClickBackButtonTime != 0
					&& (currentTime - lastClickBackButtonTime) < getDoubleClickSpacingInterval()) {
				finishApplication();
			} else {
				// A press at 12500 after 10000 gives 2500, which is not under 2000, so the prompt
				// shows again and the timer restarts from 12500.
				onPromptExitApplication();
				lastClickBackButtonTime = currentTime;
			}
		} else {
			// When double-click exit is off, the back key does not call super; it posts the finish
			// message instead.
			finishActivity();
		}
	}

	@Override
	public void onBecauseExceptionFinishActivity() {
		finishActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Recorded before anything else so that becauseExceptionFinishActivity can measure elapsed
		// time from the start of setup.
		createTime = System.currentTimeMillis();
		// The id returned here replaces the initial -5 and is the key used by removeActivity in
		// onDestroy and by the wait-finish calls.
		activityId = ActivityManager.getInstance().putActivity(this);
		// Android requires requestWindowFeature before content is set, which is why these window
		// changes come before onInitData, where a subclass may set its layout.
		if (isRemoveTitleBar()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		if (isRemoveStatusBar()) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		// Created before onInitData so that toasts, dialogs or starts requested during data setup
		// have a target.
		messageHanlder = new MessageHandler(this);
		onInitData(savedInstanceState);
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle bundle) {
		AlertDialog dialog = null;
		// Android calls onCreateDialog only the first time a dialog id is shown; later shows reuse
		// the dialog and go through onPrepareDialog. Any other id returns null.
		switch (id) {
		// 进度对话框
		case -1212346:
			ProgressDialog progressDialog = new ProgressDialog(this);
			dialog = progressDialog;
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setCancelable(false);
			// The bundle keys match those written by showProgressDialog and showMessageDialog.
			// Without a bundle the dialog has no message text.
			if (bundle != null) {
				progressDialog.setMessage(bundle
						.getString("KEY_DIALOG_MESSAGE"));
			}
			break;
		// 消息对话框
		case -1212343:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			dialog = builder.create();
			if (null != bundle) {
				dialog.setMessage(bundle
						.getString("KEY_DIALOG_MESSAGE"));
				dialog.setButton(
						bundle.getString("KEY_DIALOG_CONFRIM_BUTTON_NAME"),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialogInterface,
									int which) {

							}
						});
			}
			break;

		default:
			break;
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		// The id is removed from ActivityManager before the receiver is closed and before the
		// framework destroy runs.
		ActivityManager.getInstance().removeActivity(getActivityId());
		closeBroadcastReceiver();
		super.onDestroy();
	}

	@Override
	public void onFinishActivity() {
		finish();
		// finish is called first and overridePendingTransition immediately after, which is the
		// order Android needs for the transition to apply. A null or one-element animation array
		// leaves the default transition in place.
		if (isEnableCustomActivitySwitchAnimation()
				&& finishActivityAnimation != null
				&& finishActivityAnimation.length >= 2) {
			overridePendingTransition(finishActivityAnimation[0],
					finishActivityAnimation[1]);
		}
	}

	@Override
	public void onFinishActivity(int enterAnimation, int exitAnimation) {
		finish();
		// Unlike the no-argument version, the given ids are used as they are, without a range
		// check, whenever custom animation is enabled.
		if (isEnableCustomActivitySwitchAnimation()) {
			overridePendingTransition(enterAnimation, exitAnimation);
		}
	}

	/**
	 * 该方法在網路不可用時被調用，搭配isNetworkAvailable使用
	 */
	protected void onNetworkNotAvailable() {

	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle bundle) {
		// The message and button text are applied again each time the dialog is shown, so a reused
		// dialog shows the latest bundle content rather than the text it was created with.
		switch (id) {
		case -1212346:
			if (null != bundle) {
				ProgressDialog progressDialog = (ProgressDialog) dialog;
				progressDialog.setMessage(bundle
						.getString("KEY_DIALOG_MESSAGE"));
			}
			break;
		case -1212343:
			if (null != bundle) {
				AlertDialog alertDialog = (AlertDialog) dialog;
				alertDialog.setMessage(bundle
						.getString("KEY_DIALOG_MESSAGE"));
				alertDialog.setButton(
						bundle.getString("KEY_DIALOG_CONFRIM_BUTTON_NAME"),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialogInterface,
									int which) {

							}
						});
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 提示再按一次退出程序时调用的方法
	 */
	protected void onPromptExitApplication() {
		// Routed through toastS, so the prompt is posted to the handler like any other short
		// toast.
		toastS("再按一次退出程序！");
	}

	@Override
	public void onReceivedBroadcast(Intent intent) {

	}

	@Override
	public void onReceivedMessage(Message message) {

	}

	@Override
	public void onStartActivity(Class<?> activity, int flag, Bundle bundle,
			boolean isClose, int enterAnimation, int exitAnimation) {
		if (isEnableCustomActivitySwitchAnimation()) {
			// Animation ids must both be positive to count as given. The overloads that omit them
			// pass -5, which fails this test and falls through to startActivityAnimation when it
			// holds at least two entries.
			if (enterAnimation > 0 && exitAnimation > 0) {
				ActivityUtils.startActivity(this, activity, flag, bundle,
						isClose, enterAnimation, exitAnimation);
			} else if (startActivityAnimation != null
					&& startActivityAnimation.length >= 2) {
				ActivityUtils.startActivity(this, activity, flag, bundle,
						isClose, startActivityAnimation[0],
						startActivityAnimation[1]);
			} else {
				// Custom animation is enabled, but no usable ids are given or set, so the start
				// uses no explicit transition.
				ActivityUtils.startActivity(this, activity, flag, bundle,
						isClose);
			}
		} else {
			// When custom animation is disabled, any passed ids and startActivityAnimation are
			// both ignored.
			ActivityUtils.startActivity(this, activity, flag, bundle, isClose);
		}
	}

	@Override
	public void onStartActivityForResult(Class<?> activity, int requestCode,
			int flag, Bundle bundle, int enterAnimation, int exitAnimation) {
		if (isEnableCustomActivitySwitchAnimation()) {
			// Follows the same three-way choice as onStartActivity: explicit positive ids, then
			// the stored pair, then no transition.
			if (enterAnimation > 0 && exitAnimation > 0) {
				ActivityUtils.startActivityForResult(this, activity,
						requestCode, flag, bundle, enterAnimation,
						exitAnimation);
			} else if (startActivityAnimation != null
					&& startActivityAnimation.length >= 2) {
				ActivityUtils.startActivityForResult(this, activity,
						requestCode, flag, bundle, startActivityAnimation[0],
						startActivityAnimation[1]);
			} else {
				ActivityUtils.startActivityForResult(this, activity,
						requestCode, flag, bundle);
			}
		} else {
			ActivityUtils.startActivityForResult(this, activity, requestCode,
					flag, bundle);
		}
	}

	@Override
	public void openBroadcastReceiver(String receiverType) {
		// Closing first means that at most one receiver registered by this method stays active per
		// activity.
		closeBroadcastReceiver();
		setOpenedBroadcaseReceiver(true);
		// Listens for the single action named by receiverType. A new receiver replaces the stored
		// reference, once the one opened before is unregistered.
		setBroadcastReceiver(new MyBroadcastReceiver(this));
		registerReceiver(getBroadcastReceiver(), new IntentFilter(receiverType));
	}

	@Override
	public void putToWaitFinishActivitys() {
		ActivityManager.getInstance().putToWaitFinishActivitys(getActivityId());
	}

	@Override
	public boolean removeFromWaitFinishActivitys() {
		return ActivityManager.getInstance().removeFromWaitFinishActivitys(
				getActivityId());
	}

	@Override
	public void sendMessage() {
		sendMessage(-5);
	}

	@Override
	public void sendMessage(int messageWhat) {
		Message message = new Message();
		message.what = messageWhat;
		sendMessage(message);
	}

	@Override
	public void sendMessage(int messageWhat, Bundle bundle) {
		Message message = new Message();
		message.what = messageWhat;
		message.setData(bundle);
		sendMessage(message);
	}

	@Override
	public void sendMessage(int messageWhat, Object obj) {
		Message message = new Message();
		message.what = messageWhat;
		message.obj = obj;
		sendMessage(message);
	}

	@Override
	public void sendMessage(Message message) {
		// The target is set on every send, so a Message built with new Message() needs no handler
		// reference of its own.
		message.setTarget(messageHanlder);
		message.sendToTarget();
	}

	@Override
	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	@Override
	public void setBroadcastReceiver(MyBroadcastReceiver broadcastReceiver) {
		this.broadcastReceiver = broadcastReceiver;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	/**
	 * 设置两次点击返回按钮的间隔
	 */
	public void setDoubleClickSpacingInterval(int doubleClickSpacingInterval) {
		this.doubleClickSpacingInterval = doubleClickSpacingInterval;
	}

	/**
	 * 启用自定义Activity切换动画
	 */
	public void setEnableCustomActivitySwitchAnimation(
			boolean enableCustomActivitySwitchAnimation) {
		this.enableCustomActivitySwitchAnimation = enableCustomActivitySwitchAnimation;
	}

	/**
	 * 是否启用两次点击返回按钮退出程序
	 */
	public void setEnableDoubleClickExitApplication(
			boolean enableDoubleClickExitApplication) {
		this.enableDoubleClickExitApplication = enableDoubleClickExitApplication;
	}

	public void setFinishActivityAnimation(int[] finishActivityAnimation) {
		this.finishActivityAnimation = finishActivityAnimation;
	}

	/**
	 * 设置是否为第一次使用本程序
	 */
	@Override
	public void setFirstUsing(boolean isFirst) {
		SharedPreferences.Editor editor = getDefultPreferences().edit();
		editor.putBoolean("FIRST_USING", isFirst);
		// commit writes synchronously and returns only after the value is stored, so a following
		// isFirstUsing call sees the new value.
		editor.commit();
	}

	@Override
	public void setMessageHanlder(MessageHandler messageHanlder) {
		this.messageHanlder = messageHanlder;
	}

	@Override
	public void setOpenedBroadcaseReceiver(boolean isOpenedReceived) {
		this.openedBroadcaseReceiver = isOpenedReceived;
	}

	public void setStartActivityAnimation(int[] startActivityAnimation) {
		this.startActivityAnimation = startActivityAnimation;
	}

	@Override
	public void showLoadingHintView(int viewId) {
		showLoadingHintView(findViewById(viewId));
	}

	@Override
	public void showLoadingHintView(View parentView) {
		if (null != parentView) {
			// Uses obtainMessage on the handler instead of new Message(); the target is already
			// set, so sendToTarget is called directly rather than through sendMessage(Message).
			MessageHandler messageHandler = messageHanlder;
			Message message = messageHandler.obtainMessage();
			message.what = 40;
			message.obj = parentView;
			message.sendToTarget();
		}
	}

	@Override
	public void showMessageDialog(int messageId, int confrimButtonNameId) {
		// String resources are resolved here on the calling thread; only the resulting text
		// travels to the handler.
		showMessageDialog(getString(messageId),
				getString(confrimButtonNameId));
	}

	@Override
	public void showMessageDialog(String message, String confrimButtonName) {
		Bundle bundle = new Bundle();
		bundle.putString("KEY_DIALOG_MESSAGE", message);
		bundle.putString("KEY_DIALOG_CONFRIM_BUTTON_NAME",
				confrimButtonName);
		// Both strings travel in the bundle under the same keys that onCreateDialog and
		// onPrepareDialog read.
		sendMessage(45, bundle);
	}

	@Override
	public void showProgressDialog(int messageResId) {
		showProgressDialog(getString(messageResId));
	}

	@Override
	public void showProgressDialog(String message) {
		Bundle bundle = new Bundle();
		bundle.putString("KEY_DIALOG_MESSAGE", message);
		// Only the message key is set; the confirm button key is used only by the message dialog.
		sendMessage(47, bundle);
	}

	@Override
	public void startActivity(Class<?> activity) {
		// Every shorter overload fills in defaults and funnels into the six-argument version: -5
		// for flag and both animations, null bundle and false for closing.
		startActivity(activity, -5, null, false, -5, -5);
	}

	@Override
	public void startActivity(Class<?> activity, int flag) {
		startActivity(activity, flag, null, false, -5, -5);
	}

	@Override
	public void startActivity(Class<?> activity, int flag, boolean isClose) {
		startActivity(activity, flag, null, isClose, -5, -5);
	}

	@Override
	public void startActivity(Class<?> activity, int flag, Bundle bundle) {
		startActivity(activity, flag, bundle, false, -5, -5);
	}

	@Override
	public void startActivity(Class<?> activity, int flag, Bundle bundle,
			int enterAnimation, int exitAnimation) {
		startActivity(activity, flag, bundle, false, enterAnimation,
				exitAnimation);
	}

	@Override
	public void startActivity(Class<?> activity, int flag, Bundle bundle,
			boolean isClose) {
		startActivity(activity, flag, bundle, isClose, -5, -5);
	}

	@Override
	public void startActivity(Class<?> activity, int flag, Bundle bundle,
			boolean isClose, int enterAnimation, int exitAnimation) {
		// A caller's bundle is modified in place and gains the keys below. HAVE_BUNDLE records
		// whether the caller supplied it, because a new one is always created when none is passed.
		if (bundle != null) {
			bundle.putBoolean("HAVE_BUNDLE", true);
		} else {
			bundle = new Bundle();
			bundle.putBoolean("HAVE_BUNDLE", false);
		}
		// Flag, close choice and animation ids are packed into the same bundle, so they share its
		// key space with the caller's extras.
		bundle.putInt("FLAG", flag);
		bundle.putBoolean("IS_CLOSE", isClose);
		bundle.putInt("IN_ANIMATION", enterAnimation);
		bundle.putInt("OUT_ANIMATION", exitAnimation);
		// The target class goes in obj and everything else in the data bundle, so the request can
		// be rebuilt when the handler processes it.
		Message message = new Message();
		message.what = 2004;
		message.obj = activity;
		message.setData(bundle);
		sendMessage(message);
	}

	@Override
	public void startActivity(Class<?> activity, int flag, boolean isClose,
			int enterAnimation, int exitAnimation) {
		startActivity(activity, flag, null, isClose, enterAnimation,
				exitAnimation);
	}

	@Override
	public void startActivity(Class<?> activity, int flag, int enterAnimation,
			int exitAnimation) {
		startActivity(activity, flag, null, false, enterAnimation,
				exitAnimation);
	}

	@Override
	public void startActivity(Class<?> activity, int enterAnimation,
			int exitAnimation) {
		startActivity(activity, -5, null, false, enterAnimation,
				exitAnimation);
	}

	@Override
	public void startActivity(Class<?> activity, Bundle bundle) {
		startActivity(activity, -5, bundle, false, -5, -5);
	}

	@Override
	public void startActivity(Class<?> activity, Bundle bundle,
			boolean isClose) {
		startActivity(activity, -5, bundle, isClose, -5, -5);
	}

	@Override
	public void startActivity(Class<?> activity, Bundle bundle,
			boolean isClose, int enterAnimation, int exitAnimation) {
		startActivity(activity, -5, bundle, isClose, enterAnimation,
				exitAnimation);
	}

	@Override
	public void startActivity(Class<?> activity, Bundle bundle,
			int enterAnimation, int exitAnimation) {
		startActivity(activity, -5, bundle, false, enterAnimation,
				exitAnimation);
	}

	@Override
	public void startActivity(Class<?> activity, boolean isClose) {
		startActivity(activity, -5, null, isClose, -5, -5);
	}

	@Override
	public void startActivity(Class<?> activity, boolean isClose,
			int enterAnimation, int exitAnimation) {
		startActivity(activity, -5, null, isClose, enterAnimation,
				exitAnimation);
	}

	@Override
	public void startActivityForResult(Class<?> activity, int requestCode) {
		startActivityForResult(activity, requestCode, -5, null, -5, -5);
	}

	@Override
	public void startActivityForResult(Class<?> activity, int requestCode,
			int flag) {
		startActivityForResult(activity, requestCode, flag, null, -5, -5);
	}

	@Override
	public void startActivityForResult(Class<?> activity, int requestCode,
			int flag, Bundle bundle) {
		startActivityForResult(activity, requestCode, flag, bundle, -5, -5);
	}

	@Override
	public void startActivityForResult(Class<?> activity, int requestCode,
			int flag, Bundle bundle, int enterAnimation, int exitAnimation) {
		// Same packing as startActivity, except REQUEST_CODE replaces IS_CLOSE, because a
		// result-returning start does not carry a close flag.
		if (bundle != null) {
			bundle.putBoolean("HAVE_BUNDLE", true);
		} else {
			bundle = new Bundle();
			bundle.putBoolean("HAVE_BUNDLE", false);
		}
		// The request code is stored in the bundle rather than in arg1, so a caller extra with the
		// same key would be overwritten.
		bundle.putInt("REQUEST_CODE", requestCode);
		bundle.putInt("FLAG", flag);
		bundle.putInt("IN_ANIMATION", enterAnimation);
		bundle.putInt("OUT_ANIMATION", exitAnimation);
		Message message = new Message();
		message.what = 2005;
		message.obj = activity;
		message.setData(bundle);
		sendMessage(message);
	}

	@Override
	public void startActivityForResult(Class<?> activity, int requestCode,
			int flag, int enterAnimation, int exitAnimation) {
		startActivityForResult(activity, requestCode, flag, null,
				enterAnimation, exitAnimation);
	}

	@Override
	public void startActivityForResult(Class<?> activity, int requestCode,
			int enterAnimation, int exitAnimation) {
		startActivityForResult(activity, requestCode, -5, null,
				enterAnimation, exitAnimation);
	}

	@Override
	public void startActivityForResult(Class<?> activity, int requestCode,
			Bundle bundle) {
		startActivityForResult(activity, requestCode, -5, bundle, -5, -5);
	}

	@Override
	public void startActivityForResult(Class<?> activity, int requestCode,
			Bundle bundle, int enterAnimation, int exitAnimation) {
		startActivityForResult(activity, requestCode, -5, bundle,
				enterAnimation, exitAnimation);
	}

	@Override
	public void toastL(int stringId) {
		Message message = new Message();
		message.what = 300;
		// Each toast variant uses what 300, carries the duration constant in arg1 and the final
		// text in obj.
		message.arg1 = Toast.LENGTH_LONG;
		message.obj = getString(stringId);
		sendMessage(message);
	}

	@Override
	public void toastL(int stringId, Object... formatArgs) {
		Message message = new Message();
		message.what = 300;
		message.arg1 = Toast.LENGTH_LONG;
		message.obj = getString(stringId, formatArgs);
		sendMessage(message);
	}

	@Override
	public void toastL(String msg) {
		Message message = new Message();
		message.what = 300;
		message.arg1 = Toast.LENGTH_LONG;
		message.obj = msg;
		sendMessage(message);
	}

	@Override
	public void toastL(String format, Object... formatArgs) {
		Message message = new Message();
		message.what = 300;
		message.arg1 = Toast.LENGTH_LONG;
		// String.format runs before posting, so a format error is thrown to the caller and not
		// inside the handler.
		message.obj = String.format(format, formatArgs);
		sendMessage(message);
	}

	@Override
	public void toastS(int stringId) {
		Message message = new Message();
		message.what = 300;
		message.arg1 = Toast.LENGTH_SHORT;
		message.obj = getString(stringId);
		sendMessage(message);
	}

	@Override
	public void toastS(int stringId, Object... formatArgs) {
		Message message = new Message();
		message.what = 300;
		message.arg1 = Toast.LENGTH_SHORT;
		message.obj = getString(stringId, formatArgs);
		sendMessage(message);
	}

	@Override
	public void toastS(String msg) {
		Message message = new Message();
		message.what = 300;
		message.arg1 = Toast.LENGTH_SHORT;
		message.obj = msg;
		sendMessage(message);
	}

	@Override
	public void toastS(String format, Object... formatArgs) {
		Message message = new Message();
		message.what = 300;
		message.arg1 = Toast.LENGTH_SHORT;
		// Same as the long variant except for the duration, which is the only difference between
		// each toastS and toastL pair.
		message.obj = String.format(format, formatArgs);
		sendMessage(message);
	}
}

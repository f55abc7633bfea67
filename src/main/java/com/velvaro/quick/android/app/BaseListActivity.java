/*
 * Base list screen that registers itself with the ActivityManager singleton and posts most UI work
 * to its own MessageHandler as Message objects keyed by integer codes. Public actions such as
 * startActivity, finishActivity, the dialog, toast and loading-hint methods only build a Message,
 * sometimes with a Bundle, and send it to the handler. The on-prefixed methods such as
 * onStartActivity and onFinishActivity do the work directly, through ActivityUtils, finish() and
 * overridePendingTransition. The instance keeps an activity id, the handler, an optional broadcast
 * receiver, animation arrays and, shared by every instance, the time of the last back press.
 * onCreate must run first, because it assigns both the id and the handler that every send relies
 * on.
 */
package com.velvaro.quick.android.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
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

/**
 * Abstract base for list screens; subclasses supply onInitData and override the hooks and the
 * isRemove flags to change behaviour.
 */
public abstract class BaseListActivity extends ListActivity implements
		BaseActivityInterface {

	// 对按钮事件双击间隔监测时间
	private int doubleClickSpacingInterval = 2000;
	// 当前Activity的Id
	private long activityId = -5;
	// 当前Activity对应的消息处理器
	private MessageHandler messageHanlder;

	/************************** 广播接收器 **********************/
	// 是否开启广播接收器
	private boolean openedBroadcaseReceiver;
	// 广播接收器
	private MyBroadcastReceiver broadcastReceiver;

	/************************** Activity上次点击时间 ***********************/
	// 上一次点击返回按钮操作的时间
	private static long lastClickBackButtonTime;

	// 当前Activity的创建时间
	private long createTime;

	// 使能开启Activity创建\销毁切换动画效果
	private boolean enableCustomActivitySwitchAnimation = false;
	// 是否启用双击退出应用程序
	private boolean enableDoubleClickExitApplication = false;

	// 创建\销毁Activity使用的动画资源
	private int[] startActivityAnimation = null;
	/**
	 * Each animation array is read as [enter, exit] resource ids and is used only when it has at
	 * least two entries and custom switch animation is enabled.
	 */
	private int[] finishActivityAnimation = null;

	/************************************* 生命周期 *****************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 1.记录当前时间 2.添加Activity到状态栈 3.初始化消息处理器
		this.createTime = System.currentTimeMillis();
		// putActivity replaces the -5 default with the id the manager returns; onDestroy,
		// finishOtherActivitys and the wait-finish methods all pass this id back.
		this.activityId = ActivityManager.getInstance().putActivity(this);
		// The window feature is requested before onInitData runs, since Android rejects feature
		// requests once content has been added.
		if (this.isRemoveTitleBar())
			super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (this.isRemoveStatusBar()) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		// The handler is created before onInitData so that any message a subclass sends during
		// setup has a target.
		this.messageHanlder = new MessageHandler(this);

		// Subclass setup runs last, after the id, the window flags and the handler are in place.
		this.onInitData(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// 1.移除Activity并释放资源
		ActivityManager.getInstance().removeActivity(this.getActivityId());
		// The receiver is unregistered before super.onDestroy so it is not left registered on a
		// destroyed activity.
		this.closeBroadcastReceiver();

		super.onDestroy();
	}

	/**
	 * Managed dialogs are created once per id and reused, so this refreshes the message and button
	 * text from the new args each time one is shown again.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		switch (id) {
		case -1212346:
			if (args != null) {
				// The cast holds because onCreateDialog builds a ProgressDialog for this same id.
				ProgressDialog progressDialog = (ProgressDialog) dialog;
				progressDialog.setMessage(args
						.getString("KEY_DIALOG_MESSAGE"));
			}
			break;
		case -1212343:
			if (args != null) {
				AlertDialog aDialog = (AlertDialog) dialog;
				aDialog.setMessage(args
						.getString("KEY_DIALOG_MESSAGE"));
				// The button is set again with a listener that does nothing; pressing an
				// AlertDialog button still dismisses it by default.
				aDialog.setButton(args
						.getString("KEY_DIALOG_CONFRIM_BUTTON_NAME"),
						new AlertDialog.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		// Any id other than the two handled below returns null.
		Dialog dialog = null;
		switch (id) {
		case -1212346:
			ProgressDialog progressDialog = new ProgressDialog(this);
			progressDialog
					.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// A non-cancelable progress dialog ignores the back key, so it stays until
			// closeProgressDialog or other code dismisses it.
			progressDialog.setCancelable(false);
			if (args != null) {
				progressDialog
						.setMessage(args
								.getString("KEY_DIALOG_MESSAGE"));
			}
			dialog = progressDialog;
			break;
		case -1212343:
			// With null args the alert has no message and no button.
			AlertDialog aDialog = new AlertDialog.Builder(this).create();
			if (args != null) {
				aDialog.setMessage(args
						.getString("KEY_DIALOG_MESSAGE"));
				aDialog.setButton(args
						.getString("KEY_DIALOG_CONFRIM_BUTTON_NAME"),
						new AlertDialog.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
			}
			dialog = aDialog;
			break;
		default:
			break;
		}

		return dialog;
	}

	@Override
	public void onReceivedMessage(Message msg) {
		// Empty hook for subclasses.
		;
	}

	@Override
	public void onReceivedBroadcast(Intent intent) {
		// Empty hook for subclasses; the receiver created in openBroadcastReceiver is given this
		// activity.
		;
	}

	/************************************* 异常处理部分 *****************************************/
	@Override
	public void becauseExceptionFinishActivity() {
		// Elapsed milliseconds since onCreate, truncated to int. For example, if the screen was
		// created 300 ms ago, usedTime is 300, the thread sleeps 700 ms and then posts code 2001.
		final int usedTime = (int) (System.currentTimeMillis() - createTime);
		// 创建不足1秒时，等满1秒再结束
		if (usedTime < 1000) {
			// The wait runs on a new thread so the UI thread is not blocked; the message still
			// goes to the handler.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(1000 - usedTime);
					} catch (InterruptedException e) {
						// If the sleep is interrupted, the trace is printed and code 2001 is still
						// posted, only earlier.
						e.printStackTrace();
					}
					BaseListActivity.this
							.sendMessage(2001);
				}
			}).start();
		} else {
			this.sendMessage(2001);
		}
	}

	@Override
	public void onStartActivity(Class<?> cls, int flag, Bundle bundle,
			boolean isClose, int inAnimation, int outAnimation) {
		// Animation choice comes in three steps: explicit ids when both are positive, otherwise
		// the stored startActivityAnimation, otherwise none. For example, with the feature on, the
		// -5 defaults from the short overloads fail the > 0 test, so the stored pair is used if it
		// exists. With the feature off, explicit ids are ignored.
		if (this.isEnableCustomActivitySwitchAnimation()) {
			if (inAnimation > 0 && outAnimation > 0) {
				ActivityUtils
						.startActivity(this, cls, flag, bundle, isClose, inAnimation, outAnimation);
			} else {
				if (this.startActivityAnimation != null
						&& this.startActivityAnimation.length >= 2) {
					ActivityUtils.startActivity(this, cls, flag, bundle,
							isClose, this.startActivityAnimation[0],
							this.startActivityAnimation[1]);
				} else {
					ActivityUtils.startActivity(this, cls, flag, bundle, isClose);
				}
			}
		} else {
			ActivityUtils.startActivity(this, cls, flag, bundle, isClose);
		}
	}

	@Override
	public void onStartActivityForResult(Class<?> cls, int requestCode, int flag,
			Bundle bundle, int inAnimation, int outAnimation) {
		// Same three-step animation choice as onStartActivity, applied to a start that expects a
		// result.
		if (this.isEnableCustomActivitySwitchAnimation()) {
			if (inAnimation > 0 && outAnimation > 0) {
				ActivityUtils.startActivityForResult(this, cls, requestCode, flag, bundle,
						inAnimation, outAnimation);
			} else {
				if (this.startActivityAnimation != null
						&& this.startActivityAnimation.length >= 2) {
					ActivityUtils.startActivityForResult(this, cls, requestCode, flag,
							bundle, this.startActivityAnimation[0],
							this.startActivityAnimation[1]);
				} else {
					ActivityUtils.startActivityForResult(this, cls, requestCode, flag,
							bundle);
				}
			}
		} else {
			ActivityUtils.startActivityForResult(this, cls, requestCode, flag, bundle);
		}
	}

	@Override
	public void onBecauseExceptionFinishActivity() {
		// This does not finish at once; it posts code 2002 through finishActivity.
		this.finishActivity();
	}

	@Override
	public void onFinishActivity(int in, int out) {
		this.finish();
		if (this.isEnableCustomActivitySwitchAnimation()) {
			// overridePendingTransition has to follow finish() directly to affect the exit
			// transition, and it is applied only when the feature is on.
			this.overridePendingTransition(in, out);
		}
	}

	@Override
	public void onFinishActivity() {
		this.finish();
		if (this.isEnableCustomActivitySwitchAnimation()) {
			// Without a stored pair of at least two ids, the activity finishes with the default
			// transition.
			if (this.finishActivityAnimation != null
					&& this.finishActivityAnimation.length >= 2) {
				this.overridePendingTransition(this.finishActivityAnimation[0],
						this.finishActivityAnimation[1]);
			}
		}
	}

	/************************************* 广播接收器操作 *****************************************/
	@Override
	public void closeBroadcastReceiver() {
		// 如果需要关闭广播,则注销广播
		if (this.getBroadcastReceiver() != null) {
			// Only a receiver that is still held gets unregistered; a second call finds the field
			// null and only resets the flag.
			this.unregisterReceiver(this.getBroadcastReceiver());
		}
		this.setOpenedBroadcaseReceiver(false);
		this.setBroadcastReceiver(null);
	}

	/************************************* 重载部分 *****************************************/
	@Override
	public boolean isRemoveTitleBar() {
		// Default keeps the title bar; subclasses return true to have onCreate remove it.
		return false;
	}

	@Override
	public boolean isRemoveStatusBar() {
		// Default keeps the status bar; true makes onCreate set the fullscreen flag.
		return false;
	}

	@Override
	public void openBroadcastReceiver(String filter) {
		// A receiver opened before is unregistered first, so none is left registered.
		this.closeBroadcastReceiver();
		this.setOpenedBroadcaseReceiver(true);
		this.setBroadcastReceiver(new MyBroadcastReceiver(this));
		// The filter matches only the single action string passed in.
		this.registerReceiver(this.getBroadcastReceiver(), new IntentFilter(filter));
	}

	public boolean isEnableCustomActivitySwitchAnimation() {
		return enableCustomActivitySwitchAnimation;
	}

	public void setEnableCustomActivitySwitchAnimation(
			boolean enableCustomActivitySwitchAnimation) {
		this.enableCustomActivitySwitchAnimation = enableCustomActivitySwitchAnimation;
	}

	public long getActivityId() {
		return activityId;
	}

	public void setActivityId(long activityId) {
		// Changing the id after onCreate makes onDestroy and the finish-others call use the new id
		// rather than the registered one.
		this.activityId = activityId;
	}

	public MessageHandler getMessageHanlder() {
		return messageHanlder;
	}

	public void setMessageHanlder(MessageHandler messageHanlder) {
		// Every sendMessage call targets whatever handler is set here.
		this.messageHanlder = messageHanlder;
	}

	public boolean isOpenedBroadcaseReceiver() {
		return openedBroadcaseReceiver;
	}

	public void setOpenedBroadcaseReceiver(boolean openedBroadcaseReceiver) {
		this.openedBroadcaseReceiver = openedBroadcaseReceiver;
	}

	public MyBroadcastReceiver getBroadcastReceiver() {
		return broadcastReceiver;
	}

	@Override
	public void setBroadcastReceiver(MyBroadcastReceiver broadcastReceiver) {
		this.broadcastReceiver = broadcastReceiver;
	}

	public int getDoubleClickSpacingInterval() {
		return doubleClickSpacingInterval;
	}

	public void setDoubleClickSpacingInterval(int doubleClickSpacingInterval) {
		this.doubleClickSpacingInterval = doubleClickSpacingInterval;
	}

	@Override
	public void closeMessageDialog() {
		// Posts code 46 with no data.
		this.sendMessage(46);
	}

	@Override
	public void closeProgressDialog() {
		// Posts code 48 with no data.
		this.sendMessage(48);
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	@Override
	public void finishActivity() {
		// Finishing goes through the handler as code 2002, so it runs after any messages already
		// queued.
		this.sendMessage(2002);
	}

	@Override
	public void finishApplication() {
		ActivityManager.getInstance().finishApplication();
	}

	@Override
	public void finishActivity(int in, int out) {
		// arg1 and arg2 carry the enter and exit animation ids with code 2003.
		Message msg = new Message();
		msg.what = 2003;
		msg.arg1 = in;
		msg.arg2 = out;
		this.sendMessage(msg);
	}

	@Override
	public void startActivity(Class<?> cls) {
		// The short overloads fill gaps with -5 for flag and both animations and false for
		// isClose, then delegate to the full form below.
		this.startActivity(cls, -5, null, false, -5, -5);
	}

	@Override
	public void startActivity(Class<?> cls, int flag) {
		this.startActivity(cls, flag, null, false, -5, -5);
	}

	@Override
	public void startActivity(Class<?> cls, Bundle bundle) {
		this.startActivity(cls, -5, bundle, false, -5, -5);
	}

	@Override
	public void startActivity(Class<?> cls, boolean isClose) {
		this.startActivity(cls, -5, null, isClose, -5, -5);
	}

	@Override
	public void startActivity(Class<?> cls, int flag, boolean isClose) {
		this.startActivity(cls, flag, null, isClose, -5, -5);
	}

	@Override
	public void startActivity(Class<?> cls, Bundle bundle, boolean isClose) {
		this.startActivity(cls, -5, bundle, isClose, -5, -5);
	}

	@Override
	public void startActivity(Class<?> cls, int flag, int inAnimation, int outAnimation) {
		this.startActivity(cls, flag, null, false, inAnimation, outAnimation);
	}

	@Override
	public void startActivity(Class<?> cls, Bundle bundle, int inAnimation, int outAnimation) {
		this.startActivity(cls, -5, bundle, false, inAnimation, outAnimation);
	}

	@Override
	public void startActivity(Class<?> cls, boolean isClose, int inAnimation, int outAnimation) {
		this.startActivity(cls, -5, null, isClose, inAnimation, outAnimation);
	}

	@Override
	public void startActivity(Class<?> cls, int flag, Bundle bundle) {
		this.startActivity(cls, flag, bundle, false, -5, -5);
	}

	@Override
	public void startActivity(Class<?> cls, int inAnimation, int outAnimation) {
		this.startActivity(cls, -5, null, false, inAnimation, outAnimation);
	}

	@Override
	public void startActivity(Class<?> cls, int flag, Bundle bundle, int inAnimation,
			int outAnimation) {
		this.startActivity(cls, flag, bundle, false, inAnimation, outAnimation);
	}

	@Override
	public void startActivity(Class<?> cls, Bundle bundle, boolean isClose,
			int inAnimation, int outAnimation) {
		this.startActivity(cls, -5, bundle, isClose, inAnimation, outAnimation);
	}

	@Override
	public void startActivity(Class<?> cls, int flag, boolean isClose,
			int inAnimation, int outAnimation) {
		this.startActivity(cls, flag, null, isClose, inAnimation, outAnimation);
	}

	/**
	 * Full form: every start request ends here and is posted as one message.
	 */
	@Override
	public void startActivity(Class<?> cls, int flag, Bundle bundle,
			boolean isClose, int inAnimation, int outAnimation) {
		// 组建Bundle
		if (bundle != null)
			bundle.putBoolean("HAVE_BUNDLE", true);
		else {
			bundle = new Bundle();
			bundle.putBoolean("HAVE_BUNDLE", false);
		}
		// FLAG is stored even when it is the -5 default.
		bundle.putInt("FLAG", flag);
		bundle.putBoolean("IS_CLOSE", isClose);
		bundle.putInt("IN_ANIMATION", inAnimation);
		bundle.putInt("OUT_ANIMATION", outAnimation);
		Message msg = new Message();
		msg.what = 2004;
		// The target class travels in obj and the options in data, under code 2004.
		msg.obj = cls;
		msg.setData(bundle);
		this.sendMessage(msg);
	}

	@Override
	public void startActivityForResult(Class<?> cls, int requestCode, int inAnimation,
			int outAnimation) {
		// The result overloads default flag, bundle and animations in the same way and delegate to
		// the full form at the end.
		this.startActivityForResult(cls, requestCode, -5, null, inAnimation, outAnimation);
	}

	@Override
	public void startActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
		this.startActivityForResult(cls, requestCode, -5, bundle, -5, -5);
	}

	@Override
	public void startActivityForResult(Class<?> cls, int requestCode, Bundle bundle,
			int inAnimation, int outAnimation) {
		this.startActivityForResult(cls, requestCode, -5, bundle, inAnimation, outAnimation);
	}

	@Override
	public void startActivityForResult(Class<?> cls, int requestCode, int flag, int inAnimation,
			int outAnimation) {
		this.startActivityForResult(cls, requestCode, flag, null, inAnimation, outAnimation);
	}

	@Override
	public void startActivityForResult(Class<?> cls, int requestCode) {
		this.startActivityForResult(cls, requestCode, -5, null, -5, -5);
	}

	@Override
	public void startActivityForResult(Class<?> cls, int requestCode, int flag) {
		this.startActivityForResult(cls, requestCode, flag, null, -5, -5);
	}

	@Override
	public void startActivityForResult(Class<?> cls, int requestCode, int flag, Bundle bundle) {
		this.startActivityForResult(cls, requestCode, flag, bundle, -5, -5);
	}

	/**
	 * Full form for starts that expect a result; it has no IS_CLOSE key, and the message is posted
	 * as code 2005.
	 */
	@Override
	public void startActivityForResult(Class<?> cls, int requestCode, int flag, Bundle bundle,
			int inAnimation, int outAnimation) {
		// 组建Bundle
		if (bundle != null)
			bundle.putBoolean("HAVE_BUNDLE", true);
		else {
			bundle = new Bundle();
			bundle.putBoolean("HAVE_BUNDLE", false);
		}
		bundle.putInt("REQUEST_CODE", requestCode);
		bundle.putInt("FLAG", flag);
		bundle.putInt("IN_ANIMATION", inAnimation);
		bundle.putInt("OUT_ANIMATION", outAnimation);
		Message msg = new Message();
		msg.what = 2005;
		msg.obj = cls;
		msg.setData(bundle);
		this.sendMessage(msg);
	}

	@Override
	public void showMessageDialog(String msg, String buttonName) {
		// The keys match those onCreateDialog and onPrepareDialog read for the alert id, and the
		// bundle is posted with code 45.
		Bundle bundle = new Bundle();
		bundle.putString("KEY_DIALOG_MESSAGE", msg);
		bundle.putString("KEY_DIALOG_CONFRIM_BUTTON_NAME", buttonName);
		this.sendMessage(45, bundle);
	}

	@Override
	public void showMessageDialog(int messageResId, int buttonResId) {
		// Both resource ids are resolved to strings here, before anything is posted.
		showMessageDialog(getString(messageResId), getString(buttonResId));
	}

	@Override
	public void showProgressDialog(String msg) {
		// Posts code 47 with the message under the key the progress dialog reads.
		Bundle bundle = new Bundle();
		bundle.putString("KEY_DIALOG_MESSAGE", msg);
		this.sendMessage(47, bundle);
	}

	@Override
	public void showProgressDialog(int resId) {
		this.showProgressDialog(this.getString(resId));
	}

	@Override
	public void finishAllWaitingActivity() {
		ActivityManager.getInstance().finishAllWaitingActivity();
	}

	@Override
	public void finishOtherActivitys() {
		// Passes this activity's own id so the manager can leave it out.
		ActivityManager.getInstance().finishOtherActivitys(this.getActivityId());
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
	public void finishActivity(long activityId) {
		ActivityManager.getInstance().finishActivity(activityId);
	}

	@Override
	public void clearWaitFinishActivitys() {
		ActivityManager.getInstance().clearWaitFinishActivitys();
	}

	@Override
	public void putToWaitFinishActivitys() {
		ActivityManager.getInstance().putToWaitFinishActivitys(this.getActivityId());
	}

	@Override
	public boolean removeFromWaitFinishActivitys() {
		// Returns the manager's result for this activity's id unchanged.
		return ActivityManager.getInstance().removeFromWaitFinishActivitys(this.getActivityId());
	}

	@Override
	public Drawable getDrawableFromId(int dr) {
		return this.getResources().getDrawable(dr);
	}

	@Override
	public View getViewByLayout(int layoutResId) {
		return this.getViewByLayout(layoutResId, null);
	}

	@Override
	public View getViewByLayout(int layoutResId, ViewGroup viewGroup) {
		// With a null root the inflated view itself is returned; with a root it is attached and
		// the root is returned.
		return LayoutInflater.from(this.getBaseContext()).inflate(layoutResId, viewGroup);
	}

	@Override
	public CharSequence getText(int resId, CharSequence defaultValue) {
		return this.getResources().getText(resId, defaultValue);
	}

	@Override
	public int getIdentifier(String name, String defType, String defPackage) {
		return this.getResources().getIdentifier(name, defType, defPackage);
	}

	@Override
	public float getFraction(int resId, int base, int pbase) {
		return this.getResources().getFraction(resId, base, pbase);
	}

	@Override
	public Movie getMovie(int resId) {
		return this.getResources().getMovie(resId);
	}

	@Override
	public int[] getIntArray(int resId) {
		return this.getResources().getIntArray(resId);
	}

	@Override
	public int getInteger(int resId) {
		return this.getResources().getInteger(resId);
	}

	@Override
	public String getResourceEntryName(int resid) {
		return this.getResources().getResourceEntryName(resid);
	}

	@Override
	public float getDimensionPixelSize(int resId) {
		// The int pixel size is widened to float.
		return this.getResources().getDimensionPixelSize(resId);
	}

	@Override
	public String getResourceName(int resid) {
		return this.getResources().getResourceName(resid);
	}

	@Override
	public boolean getBoolean(int resId) {
		return this.getResources().getBoolean(resId);
	}

	@Override
	public float getDimensionPixelOffset(int resId) {
		// The int pixel offset is widened to float.
		return this.getResources().getDimensionPixelOffset(resId);
	}

	@Override
	public float getDimension(int resId) {
		return this.getResources().getDimension(resId);
	}

	@Override
	public String getResourcePackageName(int resid) {
		return this.getResources().getResourcePackageName(resid);
	}

	@Override
	public String getQuantityString(int id, int quantity, Object... formatArgs) {
		return this.getResources().getQuantityString(id, quantity, formatArgs);
	}

	@Override
	public String getQuantityString(int id, int quantity) {
		return this.getResources().getQuantityString(id, quantity);
	}

	@Override
	public String getResourceTypeName(int resid) {
		return this.getResources().getResourceTypeName(resid);
	}

	@Override
	public CharSequence getQuantityText(int id, int quantity) {
		return this.getResources().getQuantityText(id, quantity);
	}

	@Override
	public String[] getStringArray(int id) {
		return this.getResources().getStringArray(id);
	}

	@Override
	public CharSequence[] getTextArray(int id) {
		return this.getResources().getTextArray(id);
	}

	@Override
	public SharedPreferences getDefultPreferences() {
		// Reads the app's default shared preferences through the base context.
		return PreferenceManager.getDefaultSharedPreferences(this
				.getBaseContext());
	}

	@Override
	public XmlResourceParser getXml(int resId) {
		return this.getResources().getXml(resId);
	}

	@Override
	public XmlResourceParser getLayout(int resId) {
		return this.getResources().getLayout(resId);
	}

	@Override
	public Animation getAnimation(int resId) {
		return AnimationUtils.loadAnimation(this.getBaseContext(), resId);
	}

	public void setStartActivityAnimation(int[] animationArray) {
		this.startActivityAnimation = animationArray;
	}

	public void setFinishActivityAnimation(int[] animationArray) {
		this.finishActivityAnimation = animationArray;
	}

	public int[] getStartActivityAnimation() {
		return startActivityAnimation;
	}

	public int[] getFinishActivityAnimation() {
		return finishActivityAnimation;
	}

	@Override
	public Interpolator getInterpolator(int resId) {
		return AnimationUtils.loadInterpolator(this.getBaseContext(), resId);
	}

	@Override
	public LayoutAnimationController getLayoutAnimation(int resId) {
		return AnimationUtils.loadLayoutAnimation(this.getBaseContext(), resId);
	}

	public boolean isEnableDoubleClickExitApplication() {
		return enableDoubleClickExitApplication;
	}

	public void setEnableDoubleClickExitApplication(
			boolean enableDoubleClickExitApplication) {
		this.enableDoubleClickExitApplication = enableDoubleClickExitApplication;
	}

	protected void onPromptExitApplication() {
		// Default prompt shown on the first back press; subclasses can override it.
		this.toastS("再按一次退出程序！");
	}

	protected void onNetworkNotAvailable() {
	}

	@Override
	public void onBackPressed() {
		// lastClickBackButtonTime is static, so presses on different screens of this class share
		// one timer. With a 2000 ms interval, a press at t=10000 prompts and stores 10000; a press
		// at 11500 gives 1500 < 2000 and exits; a press at 12500 would instead prompt again and
		// store 12500.
		if (this.isEnableDoubleClickExitApplication()) {
			// 在间隔时间内再次按返回键则退出应用程序，否则提示
			long currentTime = System.currentTimeMillis();
			// Zero means no earlier press has been recorded in this process.
			if (lastClickBackButtonTime != 0) {
				long spacingTime = currentTime - lastClickBackButtonTime;
				if (spacingTime < this.getDoubleClickSpacingInterval()) {
					this.finishApplication();
				} else {
					this.onPromptExitApplication();
					lastClickBackButtonTime = currentTime;
				}
			} else {
				this.onPromptExitApplication();
				lastClickBackButtonTime = currentTime;
			}
		} else {
			// With double-click exit off, back posts code 2002 instead of calling
			// super.onBackPressed.
			this.finishActivity();
		}
	}

	@Override
	public boolean isFirstUsing() {
		// An absent key reads as true, so a fresh install counts as first use.
		return this.getDefultPreferences().getBoolean(
				"FIRST_USING", true);
	}

	@Override
	public void setFirstUsing(boolean isFirstUsing) {
		SharedPreferences.Editor editor = this.getDefultPreferences().edit();
		editor.putBoolean("FIRST_USING", isFirstUsing);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	@Override
	public void showLoadingHintView(int viewId) {
		this.showLoadingHintView(this.findViewById(viewId));
	}

	@Override
	public void showLoadingHintView(View view) {
		// A null view, such as when findViewById finds no match, posts nothing.
		if (view != null) {
			// obtainMessage already targets the handler, so sendToTarget delivers code 40 with the
			// view in obj.
			Message message = this.messageHanlder.obtainMessage();
			message.what = 40;
			message.obj = view;
			message.sendToTarget();
		}
	}

	public boolean isNetworkAvailable() {
		// The hook runs before false is returned, so subclasses can react without checking the
		// result themselves.
		if (!NetworkUtils.isConnectedByState(this.getBaseContext())) {
			this.onNetworkNotAvailable();
			return false;
		}
		return true;
	}

	@Override
	public void closeLoadingHintView(int viewId) {
		this.closeLoadingHintView(this.findViewById(viewId));
	}

	@Override
	public void closeLoadingHintView(View view) {
		// Null views are skipped; otherwise code 41 goes to the same handler through sendMessage.
		if (view != null) {
			Message message = new Message();
			message.what = 41;
			message.obj = view;
			this.sendMessage(message);
		}
	}

	public void sendMessage() {
		// Posts code -5 with no data.
		this.sendMessage(-5);
	}

	public void sendMessage(int what) {
		Message message = new Message();
		message.what = what;
		this.sendMessage(message);
	}

	public void sendMessage(int what, Bundle bundle) {
		Message message = new Message();
		message.what = what;
		message.setData(bundle);
		this.sendMessage(message);
	}

	public void sendMessage(int what, Object object) {
		Message message = new Message();
		message.what = what;
		message.obj = object;
		this.sendMessage(message);
	}

	public void sendMessage(Message message) {
		// The target is set on every message, so each send reaches messageHanlder regardless of
		// how the Message was built.
		message.setTarget(this.messageHanlder);
		message.sendToTarget();
	}

	public void toastS(String msg) {
		Message message = new Message();
		message.what = 300;
		// Code 300 is shared by both toast forms; arg1 carries the duration and obj the text.
		message.arg1 = Toast.LENGTH_SHORT;
		message.obj = msg;
		this.sendMessage(message);
	}

	public void toastS(String format, Object... args) {
		// The text is formatted with String.format before it is posted.
		this.toastS(String.format(format, args));
	}

	public void toastS(int resId) {
		this.toastS(this.getString(resId));
	}

	public void toastS(int resId, Object... args) {
		// The resource string is formatted with args through getString.
		this.toastS(this.getString(resId, args));
	}

	public void toastL(String msg) {
		Message message = new Message();
		message.what = 300;
		// Same code as toastS, but with Toast.LENGTH_LONG in arg1.
		message.arg1 = Toast.LENGTH_LONG;
		message.obj = msg;
		this.sendMessage(message);
	}

	public void toastL(int resId) {
		this.toastL(this.getString(resId));
	}

	public void toastL(String format, Object... args) {
		this.toastL(String.format(format, args));
	}

	public void toastL(int resId, Object... args) {
		this.toastL(this.getString(resId, args));
	}
}

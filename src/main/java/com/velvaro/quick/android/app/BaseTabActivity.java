package com.velvaro.quick.android.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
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

import com.velvaro.quick.android.util.ActivityUtils;
import com.velvaro.quick.android.util.NetworkUtils;

import java.util.Set;

/**
 * Base for tab activities. Each instance registers itself with ActivityManager in onCreate and
 * removes itself in onDestroy. Most UI actions (finishing, starting activities, dialogs, toasts,
 * loading hints) are not done inline. They are posted as messages to messageHanlder and take
 * effect when the handler processes them.
 */
public abstract class BaseTabActivity extends TabActivity implements BaseActivityInterface
{
	private MessageHandler										messageHanlder;
	private boolean												enableCustomActivitySwitchAnimation;
	private boolean												enableDoubleClickExitApplication;
	/**
	 * Window in milliseconds within which a second back press exits the application.
	 */
	private int													doubleClickSpacingInterval	= 2000;

	/**
	 * Static, so every instance of this class shares the time of the last back press. Zero means
	 * no press has been recorded yet.
	 */
	private static long											lastClickBackButtonTime;
	/** 可为null */
	private int[]												startActivityAnimation;
	/** 可为null */
	private int[]												finishActivityAnimation;
	/**
	 * Set in onCreate and used by becauseExceptionFinishActivity to enforce its one-second minimum
	 * lifetime.
	 */
	private long												createTime;
	/**
	 * -5 until onCreate stores the id returned by ActivityManager.
	 */
	private long												activityId					= -5;
	private boolean												openedBroadcaseReceiver;
	private MyBroadcastReceiver									broadcastReceiver;

	@Override
	public void becauseExceptionFinishActivity()
	{
		// Milliseconds since onCreate. Under one second, the finish request is delayed by the
		// remainder. For example, a call 300 ms after creation sleeps 700 ms first. At one second
		// or more it is sent at once.
		final int useTime = (int) (System.currentTimeMillis() - this.createTime);
		if (useTime < 1000)
		{
			// keep the activity alive for at least one second before finishing it
			new Thread(new Runnable()
			{

				@Override
				public void run()
				{
					try
					{
						Thread.sleep(1000 - useTime);
					}
					catch (InterruptedException e)
					{
						// An interrupted sleep is only logged. The finish request below is still
						// sent, just sooner.
						e.printStackTrace();
					}
					sendMessage(2001);
				}
			}).start();
		}
		else
		{
			sendMessage(2001);
		}
	}

	@Override
	public void clearWaitFinishActivitys()
	{
		ActivityManager.getInstance().clearWaitFinishActivitys();
	}

	@Override
	public void closeBroadcastReceiver()
	{
		// Nothing is unregistered when no receiver was opened. The flag and reference are reset
		// either way, so onDestroy can call this unconditionally.
		if (getBroadcastReceiver() != null)
		{
			unregisterReceiver(getBroadcastReceiver());
		}
		setOpenedBroadcaseReceiver(false);
		setBroadcastReceiver(null);
	}

	@Override
	public void closeLoadingHintView(int paramInt)
	{
		closeLoadingHintView(findViewById(paramInt));
	}

	@Override
	public void closeLoadingHintView(View paramView)
	{
		// findViewById returns null for an id not in the current layout. Nothing is posted in that
		// case.
		if (paramView != null)
		{
			Message localMessage = new Message();
			localMessage.what = 41;
			localMessage.obj = paramView;
			sendMessage(localMessage);
		}
	}

	@Override
	public void closeMessageDialog()
	{
		sendMessage(46);
	}

	@Override
	public void closeProgressDialog()
	{
		sendMessage(48);
	}

	@Override
	public void finishActivity()
	{
		sendMessage(2002);
	}

	@Override
	public void finishActivity(int paramInt1, int paramInt2)
	{
		Message localMessage = new Message();
		localMessage.what = 2003;
		localMessage.arg1 = paramInt1;
		localMessage.arg2 = paramInt2;
		sendMessage(localMessage);
	}

	@Override
	public void finishActivity(long paramLong)
	{
		ActivityManager.getInstance().finishActivity(paramLong);
	}

	@Override
	public void finishActivitys(Set<Long> paramSet)
	{
		ActivityManager.getInstance().finishActivitys(paramSet);
	}

	@Override
	public void finishActivitys(long[] paramArrayOfLong)
	{
		ActivityManager.getInstance().finishActivitys(paramArrayOfLong);
	}

	@Override
	public void finishAllWaitingActivity()
	{
		ActivityManager.getInstance().finishAllWaitingActivity();
	}

	@Override
	public void finishApplication()
	{
		ActivityManager.getInstance().finishApplication();
	}

	@Override
	public void finishOtherActivitys()
	{
		ActivityManager.getInstance().finishOtherActivitys(getActivityId());
	}

	@Override
	public long getActivityId()
	{
		return activityId;
	}

	@Override
	public Animation getAnimation(int paramInt)
	{
		return AnimationUtils.loadAnimation(getBaseContext(), paramInt);
	}

	@Override
	public boolean getBoolean(int paramInt)
	{
		return getResources().getBoolean(paramInt);
	}

	@Override
	public MyBroadcastReceiver getBroadcastReceiver()
	{
		return broadcastReceiver;
	}

	public long getCreateTime()
	{
		return createTime;
	}

	@Override
	public SharedPreferences getDefultPreferences()
	{
		return PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	}

	@Override
	public float getDimension(int paramInt)
	{
		return getResources().getDimension(paramInt);
	}

	@Override
	public float getDimensionPixelOffset(int paramInt)
	{
		return getResources().getDimensionPixelOffset(paramInt);
	}

	@Override
	public float getDimensionPixelSize(int paramInt)
	{
		return getResources().getDimensionPixelSize(paramInt);
	}

	public int getDoubleClickSpacingInterval()
	{
		return doubleClickSpacingInterval;
	}

	@Override
	public Drawable getDrawableFromId(int paramInt)
	{
		return getResources().getDrawable(paramInt);
	}

	public int[] getFinishActivityAnimation()
	{
		return finishActivityAnimation;
	}

	@Override
	public float getFraction(int paramInt1, int paramInt2, int paramInt3)
	{
		return getResources().getFraction(paramInt1, paramInt2, paramInt3);
	}

	@Override
	public int getIdentifier(String paramString1, String paramString2, String paramString3)
	{
		return getResources().getIdentifier(paramString1, paramString2, paramString3);
	}

	@Override
	public int[] getIntArray(int paramInt)
	{
		return getResources().getIntArray(paramInt);
	}

	@Override
	public int getInteger(int paramInt)
	{
		return getResources().getInteger(paramInt);
	}

	@Override
	public Interpolator getInterpolator(int paramInt)
	{
		return AnimationUtils.loadInterpolator(getBaseContext(), paramInt);
	}

	@Override
	public XmlResourceParser getLayout(int paramInt)
	{
		return getResources().getLayout(paramInt);
	}

	@Override
	public LayoutAnimationController getLayoutAnimation(int paramInt)
	{
		return AnimationUtils.loadLayoutAnimation(getBaseContext(), paramInt);
	}

	@Override
	public MessageHandler getMessageHanlder()
	{
		return messageHanlder;
	}

	@Override
	public Movie getMovie(int paramInt)
	{
		return getResources().getMovie(paramInt);
	}

	@Override
	public String getQuantityString(int paramInt1, int paramInt2)
	{
		return getResources().getQuantityString(paramInt1, paramInt2);
	}

	@Override
	public String getQuantityString(int paramInt1, int paramInt2, Object... paramArrayOfObject)
	{
		return getResources().getQuantityString(paramInt1, paramInt2, paramArrayOfObject);
	}

	@Override
	public CharSequence getQuantityText(int paramInt1, int paramInt2)
	{
		return getResources().getQuantityText(paramInt1, paramInt2);
	}

	@Override
	public String getResourceEntryName(int paramInt)
	{
		return getResources().getResourceEntryName(paramInt);
	}

	@Override
	public String getResourceName(int paramInt)
	{
		return getResources().getResourceName(paramInt);
	}

	@Override
	public String getResourcePackageName(int paramInt)
	{
		return getResources().getResourcePackageName(paramInt);
	}

	@Override
	public String getResourceTypeName(int paramInt)
	{
		return getResources().getResourceTypeName(paramInt);
	}

	public int[] getStartActivityAnimation()
	{
		return startActivityAnimation;
	}

	@Override
	public String[] getStringArray(int paramInt)
	{
		return getResources().getStringArray(paramInt);
	}

	@Override
	public CharSequence getText(int paramInt, CharSequence paramCharSequence)
	{
		return getResources().getText(paramInt, paramCharSequence);
	}

	@Override
	public CharSequence[] getTextArray(int paramInt)
	{
		return getResources().getTextArray(paramInt);
	}

	@Override
	public View getViewByLayout(int paramInt)
	{
		return getViewByLayout(paramInt, null);
	}

	@Override
	public View getViewByLayout(int paramInt, ViewGroup paramViewGroup)
	{
		// With a null root the inflated view is returned unattached. With a root it is attached,
		// and the root is returned instead.
		return LayoutInflater.from(getBaseContext()).inflate(paramInt, paramViewGroup);
	}

	@Override
	public XmlResourceParser getXml(int paramInt)
	{
		return getResources().getXml(paramInt);
	}

	public boolean isEnableCustomActivitySwitchAnimation()
	{
		return enableCustomActivitySwitchAnimation;
	}

	public boolean isEnableDoubleClickExitApplication()
	{
		return enableDoubleClickExitApplication;
	}

	@Override
	public boolean isFirstUsing()
	{
		// Reports true until setFirstUsing has stored a value.
		return getDefultPreferences().getBoolean("FIRST_USING", true);
	}

	@Override
	public boolean isNetworkAvailable()
	{
		// Each call that finds no connection also invokes the onNetworkNotAvailable hook, not only
		// the first one.
		boolean isNetworkAvailable = NetworkUtils.isConnectedByState(getBaseContext());
		if (!isNetworkAvailable)
		{
			onNetworkNotAvailable();
		}
		return isNetworkAvailable;
	}

	@Override
	public boolean isOpenedBroadcaseReceiver()
	{
		return openedBroadcaseReceiver;
	}

	/**
	 * Read only in onCreate. Override to return true for a fullscreen window.
	 */
	@Override
	public boolean isRemoveStatusBar()
	{
		return false;
	}

	/**
	 * Read only in onCreate, before onInitData. Override to return true to drop the title bar.
	 */
	@Override
	public boolean isRemoveTitleBar()
	{
		return false;
	}

	/**
	 * Ignores the default back behaviour. It either finishes this activity or applies the
	 * double-press exit rule.
	 */
	@Override
	public void onBackPressed()
	{
		if (isEnableDoubleClickExitApplication())
		{
			long currentTime = System.currentTimeMillis();
			// With the default 2000 ms window, a first press at t=10000 prompts and records 10000.
			// A second press at 11500 (1500 < 2000) exits the application. A press at 12500
			// instead prompts again and records the new time.
			if (lastClickBackButtonTime != 0 && currentTime - lastClickBackButtonTime < getDoubleClickSpacingInterval())
			{
				finishApplication();
			}
			else
			{
				onPromptExitApplication();
				lastClickBackButtonTime = currentTime;
			}
		}
		else
		{
			finishActivity();
		}
	}

	@Override
	public void onBecauseExceptionFinishActivity()
	{
		finishActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		createTime = System.currentTimeMillis();
		// Until this line, activityId keeps its -5 default, so the manager calls that pass the id
		// must not run earlier.
		activityId = ActivityManager.getInstance().putActivity(this);
		// Window features must be requested before any content is added, so this runs before
		// onInitData.
		if (isRemoveTitleBar())
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		if (isRemoveStatusBar())
		{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// The handler is assigned before onInitData, so subclass initialisation can already use
		// sendMessage, the toasts and the dialog helpers. Any call that posts a message before
		// this line fails because the message has no target.
		messageHanlder = new MessageHandler(this);
		onInitData(savedInstanceState);
	}

	/**
	 * The platform builds a dialog once per id and reuses it. onPrepareDialog runs on every show
	 * and re-applies the message from the bundle. Any other id yields null.
	 */
	@Override
	protected Dialog onCreateDialog(int id, Bundle bundle)
	{
		Dialog dialog = null;
		switch (id)
		{
			// progress dialog
			case -1212346:
				dialog = new ProgressDialog(this);
				((ProgressDialog) dialog).setProgressStyle(ProgressDialog.STYLE_SPINNER);
				((ProgressDialog) dialog).setCancelable(false);
				if (bundle != null)
				{
					((ProgressDialog) dialog).setMessage(bundle.getString("KEY_DIALOG_MESSAGE"));
				}
				break;
			// message dialog
			case -1212343:
				dialog = new AlertDialog.Builder(this).create();
				if (bundle != null)
				{
					((AlertDialog) dialog).setMessage(bundle.getString("KEY_DIALOG_MESSAGE"));
					((AlertDialog) dialog).setButton(bundle.getString("KEY_DIALOG_CONFRIM_BUTTON_NAME"),
							new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
								}

							});
				}
				break;
		}
		return dialog;
	}

	@Override
	protected void onDestroy()
	{
		// Removes the entry from the manager and unregisters the receiver before super.onDestroy,
		// while the context can still unregister.
		ActivityManager.getInstance().removeActivity(getActivityId());// 从管理列表中移除activity
		closeBroadcastReceiver();
		super.onDestroy();
	}

	@Override
	public void onFinishActivity()
	{
		finish();
		// Index 0 is the enter animation and index 1 the exit animation. overridePendingTransition
		// takes effect only when called right after finish(), which is why it follows it here.
		if (isEnableCustomActivitySwitchAnimation() && this.finishActivityAnimation != null && this.finishActivityAnimation.length >= 2)
		{
			overridePendingTransition(this.finishActivityAnimation[0], this.finishActivityAnimation[1]);
		}
	}

	@Override
	public void onFinishActivity(int inAnimation, int outAnimation)
	{
		finish();
		if (isEnableCustomActivitySwitchAnimation())
		{
			overridePendingTransition(inAnimation, outAnimation);
		}
	}

	protected void onNetworkNotAvailable()
	{
	}

	/**
	 * Runs before each display of a cached dialog, so a new message replaces the one from an
	 * earlier show. A null bundle leaves the previous text in place.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle bundle)
	{
		switch (id)
		{
			// progress dialog
			case -1212346:

				if (bundle != null)
				{
					((ProgressDialog) dialog).setMessage(bundle.getString("KEY_DIALOG_MESSAGE"));
				}
				break;
			// message dialog
			case -1212343:

				if (bundle != null)
				{
					((AlertDialog) dialog).setMessage(bundle.getString("KEY_DIALOG_MESSAGE"));
					((AlertDialog) dialog).setButton(bundle.getString("KEY_DIALOG_CONFRIM_BUTTON_NAME"),
							new DialogInterface.OnClickListener()
							{

								@Override
								public void onClick(DialogInterface dialogInterface, int which)
								{
								}
							});
				}
				break;
		}
	}

	protected void onPromptExitApplication()
	{
		toastS("再按一次退出程序！");
	}

	@Override
	public void onReceivedBroadcast(Intent paramIntent)
	{
	}

	@Override
	public void onReceivedMessage(Message paramMessage)
	{
	}

	@Override
	public void onStartActivity(Class<?> paramClass, int flag, Bundle paramBundle, boolean isClose, int inAnimation, int outAnimation)
	{
		if (isEnableCustomActivitySwitchAnimation())
		{
			// Order of precedence: explicit animations when both are positive, then
			// startActivityAnimation when it has at least two entries, then the platform default.
			// The -5 passed by overloads that take no animations fails the positive check, so
			// those overloads fall through to the configured pair.
			if (inAnimation > 0 && outAnimation > 0)
			{
				ActivityUtils.startActivity(this, paramClass, flag, paramBundle, isClose, inAnimation, outAnimation);
			}
			else if (this.startActivityAnimation != null && this.startActivityAnimation.length >= 2)
			{
				ActivityUtils.startActivity(this, paramClass, flag, paramBundle, isClose, this.startActivityAnimation[0], this.startActivityAnimation[1]);
			}
			else
			{
				ActivityUtils.startActivity(this, paramClass, flag, paramBundle, isClose);
			}
		}
		else
		{
			ActivityUtils.startActivity(this, paramClass, flag, paramBundle, isClose);
		}
	}

	@Override
	public void onStartActivityForResult(Class<?> paramClass, int requestCode, int flag, Bundle paramBundle, int inAnimation, int outAnimation)
	{
		if (isEnableCustomActivitySwitchAnimation())
		{
			if (inAnimation > 0 && outAnimation > 0)
			{
				ActivityUtils.startActivityForResult(this, paramClass, requestCode, flag, paramBundle, inAnimation, outAnimation);
			}
			else if (this.startActivityAnimation != null && this.startActivityAnimation.length >= 2)
			{
				ActivityUtils.startActivityForResult(this, paramClass, requestCode, flag, paramBundle, this.startActivityAnimation[0], this.startActivityAnimation[1]);
			}
			else
			{
				ActivityUtils.startActivityForResult(this, paramClass, requestCode, flag, paramBundle);
			}
		}
		else
		{
			ActivityUtils.startActivityForResult(this, paramClass, requestCode, flag, paramBundle);
		}
	}

	/**
	 * Registers a new receiver for the given action and marks it open, so closeBroadcastReceiver
	 * can unregister it.
	 */
	@Override
	public void openBroadcastReceiver(String action)
	{
		// Listens for a single action. A receiver opened before is unregistered first, and the
		// new receiver replaces the stored reference.
		closeBroadcastReceiver();
		setOpenedBroadcaseReceiver(true);
		setBroadcastReceiver(new MyBroadcastReceiver(this));
		registerReceiver(getBroadcastReceiver(), new IntentFilter(action));
	}

	@Override
	public void putToWaitFinishActivitys()
	{
		ActivityManager.getInstance().putToWaitFinishActivitys(getActivityId());
	}

	@Override
	public boolean removeFromWaitFinishActivitys()
	{
		return ActivityManager.getInstance().removeFromWaitFinishActivitys(getActivityId());
	}

	@Override
	public void sendMessage()
	{
		sendMessage(-5);
	}

	@Override
	public void sendMessage(int paramInt)
	{
		Message localMessage = new Message();
		localMessage.what = paramInt;
		sendMessage(localMessage);
	}

	@Override
	public void sendMessage(int paramInt, Bundle paramBundle)
	{
		Message localMessage = new Message();
		localMessage.what = paramInt;
		localMessage.setData(paramBundle);
		sendMessage(localMessage);
	}

	@Override
	public void sendMessage(int paramInt, Object paramObject)
	{
		Message localMessage = new Message();
		localMessage.what = paramInt;
		localMessage.obj = paramObject;
		sendMessage(localMessage);
	}

	@Override
	public void sendMessage(Message paramMessage)
	{
		// Every posted message is routed to this activity's handler, which onCreate assigns.
		paramMessage.setTarget(messageHanlder);
		paramMessage.sendToTarget();
	}

	@Override
	public void setActivityId(long activityId)
	{
		this.activityId = activityId;
	}

	@Override
	public void setBroadcastReceiver(MyBroadcastReceiver broadcastReceiver)
	{
		this.broadcastReceiver = broadcastReceiver;
	}

	public void setCreateTime(long createTime)
	{
		this.createTime = createTime;
	}

	public void setDoubleClickSpacingInterval(int doubleClickSpacingInterval)
	{
		this.doubleClickSpacingInterval = doubleClickSpacingInterval;
	}

	public void setEnableCustomActivitySwitchAnimation(boolean enableCustomActivitySwitchAnimation)
	{
		this.enableCustomActivitySwitchAnimation = enableCustomActivitySwitchAnimation;
	}

	/**
	 * When disabled, back finishes only this activity.
	 */
	public void setEnableDoubleClickExitApplication(boolean enableDoubleClickExitApplication)
	{
		this.enableDoubleClickExitApplication = enableDoubleClickExitApplication;
	}

	/**
	 * Needs at least two entries to be applied. A shorter array is ignored.
	 */
	public void setFinishActivityAnimation(int[] finishActivityAnimation)
	{
		this.finishActivityAnimation = finishActivityAnimation;
	}

	@Override
	public void setFirstUsing(boolean isFirstUsing)
	{
		SharedPreferences.Editor localEditor = getDefultPreferences().edit();
		localEditor.putBoolean("FIRST_USING", isFirstUsing);
		// commit writes to storage synchronously on the calling thread.
		localEditor.commit();
	}

	@Override
	public void setMessageHanlder(MessageHandler messageHanlder)
	{
		this.messageHanlder = messageHanlder;
	}

	@Override
	public void setOpenedBroadcaseReceiver(boolean openedBroadcaseReceiver)
	{
		this.openedBroadcaseReceiver = openedBroadcaseReceiver;
	}

	/**
	 * Used only when custom switch animation is enabled and the caller passes no positive
	 * animations. Needs at least two entries.
	 */
	public void setStartActivityAnimation(int[] startActivityAnimation)
	{
		this.startActivityAnimation = startActivityAnimation;
	}

	@Override
	public void showLoadingHintView(int paramInt)
	{
		showLoadingHintView(findViewById(paramInt));
	}

	@Override
	public void showLoadingHintView(View paramView)
	{
		// A null view posts nothing.
		if (paramView != null)
		{
			// obtainMessage already targets the handler, so no setTarget call is needed before
			// sendToTarget.
			Message localMessage = messageHanlder.obtainMessage();
			localMessage.what = 40;
			localMessage.obj = paramView;
			localMessage.sendToTarget();
		}
	}

	@Override
	public void showMessageDialog(int paramInt1, int paramInt2)
	{
		showMessageDialog(getString(paramInt1), getString(paramInt2));
	}

	@Override
	public void showMessageDialog(String paramString1, String paramString2)
	{
		Bundle localBundle = new Bundle();
		localBundle.putString("KEY_DIALOG_MESSAGE", paramString1);
		localBundle.putString("KEY_DIALOG_CONFRIM_BUTTON_NAME", paramString2);
		sendMessage(45, localBundle);
	}

	@Override
	public void showProgressDialog(int paramInt)
	{
		showProgressDialog(getString(paramInt));
	}

	@Override
	public void showProgressDialog(String paramString)
	{
		Bundle localBundle = new Bundle();
		localBundle.putString("KEY_DIALOG_MESSAGE", paramString);
		sendMessage(47, localBundle);
	}

	/**
	 * -5 stands for "not given" for flag and animations in all of these overloads.
	 */
	@Override
	public void startActivity(Class<?> paramClass)
	{
		startActivity(paramClass, -5, null, false, -5,
				-5);
	}

	@Override
	public void startActivity(Class<?> paramClass, int paramInt)
	{
		startActivity(paramClass, paramInt, null, false, -5, -5);
	}

	@Override
	public void startActivity(Class<?> paramClass, int paramInt1, int paramInt2)
	{
		startActivity(paramClass, -5, null, false, paramInt1, paramInt2);
	}

	@Override
	public void startActivity(Class<?> paramClass, int paramInt1, int paramInt2, int paramInt3)
	{
		startActivity(paramClass, paramInt1, null, false, paramInt2, paramInt3);
	}

	@Override
	public void startActivity(Class<?> paramClass, int paramInt, Bundle paramBundle)
	{
		startActivity(paramClass, paramInt, paramBundle, false, -5, -5);
	}

	@Override
	public void startActivity(Class<?> paramClass, int paramInt1, Bundle paramBundle, int paramInt2, int paramInt3)
	{
		startActivity(paramClass, paramInt1, paramBundle, false, paramInt2, paramInt3);
	}

	@Override
	public void startActivity(Class<?> paramClass, int flag, Bundle paramBundle, boolean isClose)
	{
		startActivity(paramClass, flag, paramBundle, isClose, -5, -5);
	}

	@Override
	public void startActivity(Class<?> paramClass, int flag, Bundle paramBundle, boolean isClose, int inAnimation, int outAnimation)
	{
		// The caller's bundle is modified in place. HAVE_BUNDLE records whether the caller
		// supplied one, because a fresh bundle is always attached to carry the options below.
		if (paramBundle != null)
		{
			paramBundle.putBoolean("HAVE_BUNDLE", true);
		}
		else
		{
			paramBundle = new Bundle();
			paramBundle.putBoolean("HAVE_BUNDLE", false);
		}
		paramBundle.putInt("FLAG", flag);
		paramBundle.putBoolean("IS_CLOSE", isClose);
		paramBundle.putInt("IN_ANIMATION", inAnimation);
		paramBundle.putInt("OUT_ANIMATION", outAnimation);
		Message localMessage = new Message();
		localMessage.what = 2004;
		localMessage.obj = paramClass;
		localMessage.setData(paramBundle);
		sendMessage(localMessage);
	}

	@Override
	public void startActivity(Class<?> paramClass, int paramInt, boolean isClose)
	{
		startActivity(paramClass, paramInt, null, isClose, -5, -5);
	}

	@Override
	public void startActivity(Class<?> paramClass, int paramInt1, boolean paramBoolean, int paramInt2, int paramInt3)
	{
		startActivity(paramClass, paramInt1, null, paramBoolean, paramInt2, paramInt3);
	}

	@Override
	public void startActivity(Class<?> paramClass, Bundle paramBundle)
	{
		startActivity(paramClass, -5, paramBundle, false, -5, -5);
	}

	@Override
	public void startActivity(Class<?> paramClass, Bundle paramBundle, int paramInt1, int paramInt2)
	{
		startActivity(paramClass, -5, paramBundle, false, paramInt1, paramInt2);
	}

	@Override
	public void startActivity(Class<?> paramClass, Bundle paramBundle, boolean paramBoolean)
	{
		startActivity(paramClass, -5, paramBundle, paramBoolean, -5,
				-5);
	}

	@Override
	public void startActivity(Class<?> paramClass, Bundle paramBundle, boolean paramBoolean, int paramInt1, int paramInt2)
	{
		startActivity(paramClass, -5, paramBundle, paramBoolean, paramInt1, paramInt2);
	}

	@Override
	public void startActivity(Class<?> paramClass, boolean paramBoolean)
	{
		startActivity(paramClass, -5, null, paramBoolean, -5, -5);
	}

	@Override
	public void startActivity(Class<?> paramClass, boolean paramBoolean, int paramInt1, int paramInt2)
	{
		startActivity(paramClass, -5, null, paramBoolean, paramInt1, paramInt2);
	}

	@Override
	public void startActivityForResult(Class<?> paramClass, int requestCode)
	{
		startActivityForResult(paramClass, requestCode, -5, null, -5, -5);
	}

	@Override
	public void startActivityForResult(Class<?> paramClass, int requestCode, int paramInt1, int paramInt2)
	{
		startActivityForResult(paramClass, requestCode, -5, null, paramInt1, paramInt2);
	}

	@Override
	public void startActivityForResult(Class<?> paramClass, int requestCode, int paramInt)
	{
		startActivityForResult(paramClass, requestCode, paramInt, null, -5, -5);
	}

	@Override
	public void startActivityForResult(Class<?> paramClass, int requestCode, int flag, int inAnimation, int outAnimation)
	{
		startActivityForResult(paramClass, requestCode, flag, null, inAnimation, outAnimation);
	}

	@Override
	public void startActivityForResult(Class<?> paramClass, int requestCode, int flag, Bundle paramBundle)
	{
		startActivityForResult(paramClass, requestCode, flag, paramBundle, -5, -5);
	}

	@Override
	public void startActivityForResult(Class<?> paramClass, int requestCode, int flag, Bundle paramBundle, int inAnimation, int outAnimation)
	{
		// As in startActivity, the caller's bundle gains these keys and HAVE_BUNDLE marks whether
		// it was supplied.
		if (paramBundle != null)
		{
			paramBundle.putBoolean("HAVE_BUNDLE", true);
		}
		else
		{
			paramBundle = new Bundle();
			paramBundle.putBoolean("HAVE_BUNDLE", false);
		}
		paramBundle.putInt("REQUEST_CODE", requestCode);
		paramBundle.putInt("FLAG", flag);
		paramBundle.putInt("IN_ANIMATION", inAnimation);
		paramBundle.putInt("OUT_ANIMATION", outAnimation);
		Message localMessage = new Message();
		localMessage.what = 2005;
		localMessage.obj = paramClass;
		localMessage.setData(paramBundle);
		sendMessage(localMessage);
	}

	@Override
	public void startActivityForResult(Class<?> paramClass, int requestCode, Bundle paramBundle)
	{
		startActivityForResult(paramClass, requestCode, -5, paramBundle, -5,
				-5);
	}

	@Override
	public void startActivityForResult(Class<?> paramClass, int requestCode, Bundle paramBundle, int paramInt1, int paramInt2)
	{
		startActivityForResult(paramClass, requestCode, -5, paramBundle, paramInt1, paramInt2);
	}

	@Override
	public void toastL(int paramInt)
	{
		Message localMessage = new Message();
		// arg1 is 1 in the toastL variants and 0 in the toastS variants. The text is resolved
		// here, before the message is posted.
		localMessage.what = 300;
		localMessage.arg1 = 1;
		localMessage.obj = getString(paramInt);
		sendMessage(localMessage);
	}

	@Override
	public void toastL(int paramInt, Object... paramArrayOfArgs)
	{
		Message localMessage = new Message();
		localMessage.what = 300;
		localMessage.arg1 = 1;
		localMessage.obj = getString(paramInt, paramArrayOfArgs);
		sendMessage(localMessage);
	}

	@Override
	public void toastL(String paramString)
	{
		Message localMessage = new Message();
		localMessage.what = 300;
		localMessage.arg1 = 1;
		localMessage.obj = paramString;
		sendMessage(localMessage);
	}

	@Override
	public void toastL(String paramString, Object... paramArrayOfArgs)
	{
		Message localMessage = new Message();
		localMessage.what = 300;
		localMessage.arg1 = 1;
		// String.format uses the default locale and throws if the arguments do not match the
		// format.
		localMessage.obj = String.format(paramString, paramArrayOfArgs);
		sendMessage(localMessage);
	}

	@Override
	public void toastS(int paramInt)
	{
		Message localMessage = new Message();
		localMessage.what = 300;
		localMessage.arg1 = 0;
		localMessage.obj = getString(paramInt);
		sendMessage(localMessage);
	}

	@Override
	public void toastS(int paramInt, Object... paramArrayOfArgs)
	{
		Message localMessage = new Message();
		localMessage.what = 300;
		localMessage.arg1 = 0;
		localMessage.obj = getString(paramInt, paramArrayOfArgs);
		sendMessage(localMessage);
	}

	@Override
	public void toastS(String paramString)
	{
		Message localMessage = new Message();
		localMessage.what = 300;
		localMessage.arg1 = 0;
		localMessage.obj = paramString;
		sendMessage(localMessage);
	}

	@Override
	public void toastS(String paramString, Object... paramArrayOfArgs)
	{
		Message localMessage = new Message();
		localMessage.what = 300;
		localMessage.arg1 = 0;
		// Formatted with the default locale before posting. Mismatched arguments throw here.
		localMessage.obj = String.format(paramString, paramArrayOfArgs);
		sendMessage(localMessage);
	}
}

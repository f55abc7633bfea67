/*
 * Serves as an abstract TabActivity base that registers each instance with the ActivityManager
 * singleton in onCreate and removes it in onDestroy, keeping the returned activityId for the
 * finish and wait-list calls. Most UI requests are not carried out directly. Toasts, dialogs,
 * loading hints, and starting or finishing activities are each packed into a Message with a
 * numeric what code and sent through sendMessage(Message) to the MessageHandler built in onCreate.
 * The concrete actions live in onStartActivity, onFinishActivity and the two dialog callbacks.
 * Subclasses tune behaviour through the isRemove methods, the animation and double-click setters,
 * and the empty hook methods.
 */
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
import android.widget.Toast;

import com.velvaro.quick.android.util.ActivityUtils;
import com.velvaro.quick.android.util.NetworkUtils;

import java.util.Set;

public abstract class BaseTabActivity extends TabActivity implements BaseActivityInterface
{
	/**
	 * Target of every message built by the sendMessage overloads and by showLoadingHintView. It is
	 * null until onCreate runs, so none of those calls may be made earlier.
	 */
	private MessageHandler										messageHanlder;
	/**
	 * When false, onStartActivity and onFinishActivity apply no transition overrides at all,
	 * whatever animation ids are passed or stored in the arrays.
	 */
	private boolean												enableCustomActivitySwitchAnimation;
	/**
	 * Switches onBackPressed between finishing this activity and the press-twice-to-exit check.
	 */
	private boolean												enableDoubleClickExitApplication;
	/**
	 * Maximum gap in milliseconds between two back presses that still counts as a double click.
	 */
	private int													doubleClickSpacingInterval	= 2000;

	/**
	 * Static, so the last back-press time is shared by every instance of this class and its
	 * subclasses in the process; 0 means no press has been recorded yet.
	 */
	private static long											lastClickBackButtonTime;
	/** 可为null */
	private int[]												startActivityAnimation;
	/** 可为null */
	private int[]												finishActivityAnimation;
	/**
	 * Wall-clock time of onCreate, which becauseExceptionFinishActivity uses to measure how long
	 * the activity has lived.
	 */
	private long												createTime;
	/**
	 * Holds -5 until onCreate stores the id returned by ActivityManager.putActivity.
	 */
	private long												activityId					= -5;
	/**
	 * Set by openBroadcastReceiver and reset by closeBroadcastReceiver.
	 */
	private boolean												openedBroadcaseReceiver;
	private MyBroadcastReceiver									broadcastReceiver;

	/**
	 * Sends message 2001 only once the activity is at least one second old. For example, if
	 * onCreate ran 300 ms ago, useTime is 300 and a worker thread sleeps 700 ms before sending. At
	 * 1500 ms the message goes out at once.
	 */
	@Override
	public void becauseExceptionFinishActivity()
	{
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
						// Sleeps only for the rest of the second. An interrupt just ends the wait
						// early, and the message is still sent.
						Thread.sleep(1000 - useTime);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
					// Sending from this worker thread is allowed because the message is only
					// queued on the handler, which processes it on its own looper thread.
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

	/**
	 * Unregisters only when a receiver is stored, so calling this with none open does nothing
	 * harmful. The flag and reference are cleared either way, which lets onDestroy and
	 * openBroadcastReceiver call it unconditionally.
	 */
	@Override
	public void closeBroadcastReceiver()
	{
		if (getBroadcastReceiver() != null)
		{
			unregisterReceiver(getBroadcastReceiver());
		}
		setOpenedBroadcaseReceiver(false);
		setBroadcastReceiver(null);
	}

	@Override
	public void closeLoadingHintView(int viewId)
	{
		closeLoadingHintView(findViewById(viewId));
	}

	/**
	 * A null view, for instance when findViewById finds no such id, is silently ignored. Otherwise
	 * message 41 carries the view, mirroring the 40 sent by showLoadingHintView.
	 */
	@Override
	public void closeLoadingHintView(View parentView)
	{
		if (parentView != null)
		{
			Message message = new Message();
			message.what = 41;
			message.obj = parentView;
			sendMessage(message);
		}
	}

	/**
	 * Message 46 is the counterpart of 45 from showMessageDialog, just as 48 below pairs with 47
	 * from showProgressDialog.
	 */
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

	/**
	 * Queues message 2002 instead of calling finish() directly, so nothing is finished before this
	 * call returns.
	 */
	@Override
	public void finishActivity()
	{
		sendMessage(2002);
	}

	/**
	 * The two animation ids travel in arg1 and arg2 of message 2003.
	 */
	@Override
	public void finishActivity(int enterAnimation, int exitAnimation)
	{
		Message message = new Message();
		message.what = 2003;
		message.arg1 = enterAnimation;
		message.arg2 = exitAnimation;
		sendMessage(message);
	}

	/**
	 * This method and the id-based finish and wait-list methods below only delegate to the
	 * ActivityManager singleton, using the id it handed out in onCreate.
	 */
	@Override
	public void finishActivity(long activityId)
	{
		ActivityManager.getInstance().finishActivity(activityId);
	}

	@Override
	public void finishActivitys(Set<Long> activityIds)
	{
		ActivityManager.getInstance().finishActivitys(activityIds);
	}

	@Override
	public void finishActivitys(long[] activityIds)
	{
		ActivityManager.getInstance().finishActivitys(activityIds);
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

	/**
	 * These resource and animation getters pass straight through to getResources() or
	 * AnimationUtils with the base context.
	 */
	@Override
	public Animation getAnimation(int id)
	{
		return AnimationUtils.loadAnimation(getBaseContext(), id);
	}

	@Override
	public boolean getBoolean(int id)
	{
		return getResources().getBoolean(id);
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

	/**
	 * Returns the app's default shared preferences, which isFirstUsing and setFirstUsing both use.
	 */
	@Override
	public SharedPreferences getDefultPreferences()
	{
		return PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	}

	@Override
	public float getDimension(int id)
	{
		return getResources().getDimension(id);
	}

	/**
	 * Both pixel variants return whole pixel counts widened to float. The offset version
	 * truncates, and the size version rounds and gives at least 1 for a non-zero dimension.
	 */
	@Override
	public float getDimensionPixelOffset(int id)
	{
		return getResources().getDimensionPixelOffset(id);
	}

	@Override
	public float getDimensionPixelSize(int id)
	{
		return getResources().getDimensionPixelSize(id);
	}

	public int getDoubleClickSpacingInterval()
	{
		return doubleClickSpacingInterval;
	}

	@Override
	public Drawable getDrawableFromId(int id)
	{
		return getResources().getDrawable(id);
	}

	public int[] getFinishActivityAnimation()
	{
		return finishActivityAnimation;
	}

	@Override
	public float getFraction(int id, int base, int pbase)
	{
		return getResources().getFraction(id, base, pbase);
	}

	/**
	 * Returns 0 when no resource with that name, type and package exists.
	 */
	@Override
	public int getIdentifier(String name, String defType, String defPackage)
	{
		return getResources().getIdentifier(name, defType, defPackage);
	}

	@Override
	public int[] getIntArray(int id)
	{
		return getResources().getIntArray(id);
	}

	@Override
	public int getInteger(int id)
	{
		return getResources().getInteger(id);
	}

	@Override
	public Interpolator getInterpolator(int id)
	{
		return AnimationUtils.loadInterpolator(getBaseContext(), id);
	}

	@Override
	public XmlResourceParser getLayout(int id)
	{
		return getResources().getLayout(id);
	}

	@Override
	public LayoutAnimationController getLayoutAnimation(int id)
	{
		return AnimationUtils.loadLayoutAnimation(getBaseContext(), id);
	}

	@Override
	public MessageHandler getMessageHanlder()
	{
		return messageHanlder;
	}

	@Override
	public Movie getMovie(int id)
	{
		return getResources().getMovie(id);
	}

	@Override
	public String getQuantityString(int id, int quantity)
	{
		return getResources().getQuantityString(id, quantity);
	}

	@Override
	public String getQuantityString(int id, int quantity, Object... formatArgs)
	{
		return getResources().getQuantityString(id, quantity, formatArgs);
	}

	@Override
	public CharSequence getQuantityText(int id, int quantity)
	{
		return getResources().getQuantityText(id, quantity);
	}

	@Override
	public String getResourceEntryName(int resid)
	{
		return getResources().getResourceEntryName(resid);
	}

	@Override
	public String getResourceName(int resid)
	{
		return getResources().getResourceName(resid);
	}

	@Override
	public String getResourcePackageName(int resid)
	{
		return getResources().getResourcePackageName(resid);
	}

	@Override
	public String getResourceTypeName(int resid)
	{
		return getResources().getResourceTypeName(resid);
	}

	public int[] getStartActivityAnimation()
	{
		return startActivityAnimation;
	}

	@Override
	public String[] getStringArray(int id)
	{
		return getResources().getStringArray(id);
	}

	@Override
	public CharSequence getText(int id, CharSequence def)
	{
		return getResources().getText(id, def);
	}

	@Override
	public CharSequence[] getTextArray(int id)
	{
		return getResources().getTextArray(id);
	}

	@Override
	public View getViewByLayout(int layoutId)
	{
		return getViewByLayout(layoutId, null);
	}

	/**
	 * With a null viewGroup, the inflated view is returned unattached. With a parent, inflate
	 * attaches the view to it and returns the parent instead.
	 */
	@Override
	public View getViewByLayout(int layoutId, ViewGroup viewGroup)
	{
		return LayoutInflater.from(getBaseContext()).inflate(layoutId, viewGroup);
	}

	@Override
	public XmlResourceParser getXml(int id)
	{
		return getResources().getXml(id);
	}

	public boolean isEnableCustomActivitySwitchAnimation()
	{
		return enableCustomActivitySwitchAnimation;
	}

	public boolean isEnableDoubleClickExitApplication()
	{
		return enableDoubleClickExitApplication;
	}

	/**
	 * Reads the FIRST_USING preference, which counts as true until setFirstUsing stores false.
	 */
	@Override
	public boolean isFirstUsing()
	{
		return getDefultPreferences().getBoolean("FIRST_USING", true);
	}

	/**
	 * Each failed check also calls the onNetworkNotAvailable hook before returning false.
	 */
	@Override
	public boolean isNetworkAvailable()
	{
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
	 * Both isRemove methods are read once in onCreate. A subclass overrides them to return true to
	 * get a full-screen or title-less window.
	 */
	@Override
	public boolean isRemoveStatusBar()
	{
		return false;
	}

	@Override
	public boolean isRemoveTitleBar()
	{
		return false;
	}

	/**
	 * With double-click exit on, the first press shows the prompt and records the time, and a
	 * second press within doubleClickSpacingInterval exits the whole application. With the default
	 * 2000 ms, presses at 10000 and 11500 exit. Presses at 10000 and 12500 only prompt again and
	 * restart the window at 12500. With the option off, back just queues finishActivity().
	 */
	@Override
	public void onBackPressed()
	{
		if (isEnableDoubleClickExitApplication())
		{
			long currentTime = System.currentTimeMillis();
			// The zero check treats the never-pressed state as a first press, whatever the current
			// time is.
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

	/**
	 * Default handling for the exception path is an ordinary finish; subclasses may override it.
	 */
	@Override
	public void onBecauseExceptionFinishActivity()
	{
		finishActivity();
	}

	/**
	 * Window features are requested before onInitData, where a subclass may set its content view,
	 * because requestWindowFeature throws once content has been added.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		createTime = System.currentTimeMillis();
		activityId = ActivityManager.getInstance().putActivity(this);
		if (isRemoveTitleBar())
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		if (isRemoveStatusBar())
		{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// The handler is built before onInitData so that subclass setup code can already send
		// messages.
		messageHanlder = new MessageHandler(this);
		onInitData(savedInstanceState);
	}

	/**
	 * Builds the two managed dialogs by id: a spinner ProgressDialog that cannot be cancelled, and
	 * an AlertDialog with one button. Each is filled from the optional Bundle, and any other id
	 * yields null.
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
								// The listener does nothing, so pressing the button only closes
								// the dialog through AlertDialog's default dismissal.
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

	/**
	 * Removes the registration and unregisters any receiver before super.onDestroy, so the manager
	 * drops this id and no receiver stays registered to a destroyed activity.
	 */
	@Override
	protected void onDestroy()
	{
		ActivityManager.getInstance().removeActivity(getActivityId());// 从管理列表中移除activity
		closeBroadcastReceiver();
		super.onDestroy();
	}

	/**
	 * overridePendingTransition takes effect only right after finish(), hence the order. The
	 * stored pair is used only when the option is on and the array has at least two entries; any
	 * extra entries are ignored.
	 */
	@Override
	public void onFinishActivity()
	{
		finish();
		if (isEnableCustomActivitySwitchAnimation() && this.finishActivityAnimation != null && this.finishActivityAnimation.length >= 2)
		{
			overridePendingTransition(this.finishActivityAnimation[0], this.finishActivityAnimation[1]);
		}
	}

	/**
	 * Unlike the no-argument version, the given ids are applied without a range check whenever the
	 * option is on.
	 */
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
	 * Managed dialogs are created once and then reused. Each later show therefore refreshes the
	 * message and button text here from the new Bundle; without this step, the first text would
	 * remain.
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

	/**
	 * Shown on the first back press in double-click mode; override to change the prompt.
	 */
	protected void onPromptExitApplication()
	{
		toastS("再按一次退出程序！");
	}

	/**
	 * Empty hooks for subclasses to override.
	 */
	@Override
	public void onReceivedBroadcast(Intent intent)
	{
	}

	@Override
	public void onReceivedMessage(Message message)
	{
	}

	/**
	 * When custom animations are on, the transition is picked in three steps. Explicit ids are
	 * used if both are positive. Otherwise the first two entries of startActivityAnimation are
	 * used, and failing that, none. The -5 defaults of the short overloads fail the positive test,
	 * so startActivity(X) with a stored pair {a, b} launches with a and b. With the option off, no
	 * animations are ever passed.
	 */
	@Override
	public void onStartActivity(Class<?> activity, int flag, Bundle bundle, boolean isClose, int inAnimation, int outAnimation)
	{
		if (isEnableCustomActivitySwitchAnimation())
		{
			if (inAnimation > 0 && outAnimation > 0)
			{
				ActivityUtils.startActivity(this, activity, flag, bundle, isClose, inAnimation, outAnimation);
			}
			else if (this.startActivityAnimation != null && this.startActivityAnimation.length >= 2)
			{
				ActivityUtils.startActivity(this, activity, flag, bundle, isClose, this.startActivityAnimation[0], this.startActivityAnimation[1]);
			}
			else
			{
				ActivityUtils.startActivity(this, activity, flag, bundle, isClose);
			}
		}
		else
		{
			ActivityUtils.startActivity(this, activity, flag, bundle, isClose);
		}
	}

	/**
	 * Uses the same three-step animation choice as onStartActivity, for launches that expect a
	 * result.
	 */
	@Override
	public void onStartActivityForResult(Class<?> activity, int requestCode, int flag, Bundle bundle, int inAnimation, int outAnimation)
	{
		if (isEnableCustomActivitySwitchAnimation())
		{
			if (inAnimation > 0 && outAnimation > 0)
			{
				ActivityUtils.startActivityForResult(this, activity, requestCode, flag, bundle, inAnimation, outAnimation);
			}
			else if (this.startActivityAnimation != null && this.startActivityAnimation.length >= 2)
			{
				ActivityUtils.startActivityForResult(this, activity, requestCode, flag, bundle, this.startActivityAnimation[0], this.startActivityAnimation[1]);
			}
			else
			{
				ActivityUtils.startActivityForResult(this, activity, requestCode, flag, bundle);
			}
		}
		else
		{
			ActivityUtils.startActivityForResult(this, activity, requestCode, flag, bundle);
		}
	}

	@Override
	public void openBroadcastReceiver(String action)
	{
		// Listens for a single action. A receiver opened before is unregistered first, and the
		// new receiver replaces the stored reference.
		closeBroadcastReceiver();
		setOpenedBroadcaseReceiver(true);
		setBroadcastReceiver(new MyBroadcastReceiver(this));
		// registerReceiver keeps the receiver active for this context until closeBroadcastReceiver
		// unregisters it.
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

	/**
	 * Sends -5 as a plain what code with no payload.
	 */
	@Override
	public void sendMessage()
	{
		sendMessage(-5);
	}

	@Override
	public void sendMessage(int messageWhat)
	{
		Message message = new Message();
		message.what = messageWhat;
		sendMessage(message);
	}

	@Override
	public void sendMessage(int messageWhat, Bundle bundle)
	{
		Message message = new Message();
		message.what = messageWhat;
		message.setData(bundle);
		sendMessage(message);
	}

	@Override
	public void sendMessage(int messageWhat, Object obj)
	{
		Message message = new Message();
		message.what = messageWhat;
		message.obj = obj;
		sendMessage(message);
	}

	/**
	 * Every sendMessage overload ends here. setTarget replaces any target already on the message,
	 * and sendToTarget only enqueues, so handling always happens later on the handler's thread.
	 */
	@Override
	public void sendMessage(Message message)
	{
		message.setTarget(messageHanlder);
		message.sendToTarget();
	}

	/**
	 * Overwrites the id from onCreate; the manager calls in onDestroy, finishOtherActivitys and
	 * the wait-list methods then use the new value.
	 */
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

	public void setEnableDoubleClickExitApplication(boolean enableDoubleClickExitApplication)
	{
		this.enableDoubleClickExitApplication = enableDoubleClickExitApplication;
	}

	public void setFinishActivityAnimation(int[] finishActivityAnimation)
	{
		this.finishActivityAnimation = finishActivityAnimation;
	}

	/**
	 * commit writes the preference synchronously and returns only after the write.
	 */
	@Override
	public void setFirstUsing(boolean isFirstUsing)
	{
		SharedPreferences.Editor editor = getDefultPreferences().edit();
		editor.putBoolean("FIRST_USING", isFirstUsing);
		editor.commit();
	}

	/**
	 * Replacing the handler redirects all later messages, while messages already queued stay with
	 * the old one.
	 */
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

	public void setStartActivityAnimation(int[] startActivityAnimation)
	{
		this.startActivityAnimation = startActivityAnimation;
	}

	@Override
	public void showLoadingHintView(int viewId)
	{
		showLoadingHintView(findViewById(viewId));
	}

	/**
	 * obtainMessage takes a pooled message already targeted at the handler, so it is sent directly
	 * without going through sendMessage(Message).
	 */
	@Override
	public void showLoadingHintView(View parentView)
	{
		if (parentView != null)
		{
			Message message = messageHanlder.obtainMessage();
			message.what = 40;
			message.obj = parentView;
			message.sendToTarget();
		}
	}

	@Override
	public void showMessageDialog(int messageId, int confrimButtonNameId)
	{
		showMessageDialog(getString(messageId), getString(confrimButtonNameId));
	}

	/**
	 * Stores the text and button name under the keys that onCreateDialog and onPrepareDialog read
	 * for the message dialog, then queues message 45.
	 */
	@Override
	public void showMessageDialog(String message, String confrimButtonName)
	{
		Bundle bundle = new Bundle();
		bundle.putString("KEY_DIALOG_MESSAGE", message);
		bundle.putString("KEY_DIALOG_CONFRIM_BUTTON_NAME", confrimButtonName);
		sendMessage(45, bundle);
	}

	@Override
	public void showProgressDialog(int messageResId)
	{
		showProgressDialog(getString(messageResId));
	}

	/**
	 * Queues message 47 with the text under the key that the progress-dialog branch reads.
	 */
	@Override
	public void showProgressDialog(String message)
	{
		Bundle bundle = new Bundle();
		bundle.putString("KEY_DIALOG_MESSAGE", message);
		sendMessage(47, bundle);
	}

	/**
	 * Every shorter startActivity overload delegates to the six-argument version. Missing values
	 * are filled with -5 for flag and both animations, null for the bundle and false for isClose.
	 */
	@Override
	public void startActivity(Class<?> activity)
	{
		startActivity(activity, -5, null, false, -5,
				-5);
	}

	@Override
	public void startActivity(Class<?> activity, int flag)
	{
		startActivity(activity, flag, null, false, -5, -5);
	}

	@Override
	public void startActivity(Class<?> activity, int enterAnimation, int exitAnimation)
	{
		startActivity(activity, -5, null, false, enterAnimation, exitAnimation);
	}

	@Override
	public void startActivity(Class<?> activity, int flag, int enterAnimation, int exitAnimation)
	{
		startActivity(activity, flag, null, false, enterAnimation, exitAnimation);
	}

	@Override
	public void startActivity(Class<?> activity, int flag, Bundle bundle)
	{
		startActivity(activity, flag, bundle, false, -5, -5);
	}

	@Override
	public void startActivity(Class<?> activity, int flag, Bundle bundle, int enterAnimation, int exitAnimation)
	{
		startActivity(activity, flag, bundle, false, enterAnimation, exitAnimation);
	}

	@Override
	public void startActivity(Class<?> activity, int flag, Bundle bundle, boolean isClose)
	{
		startActivity(activity, flag, bundle, isClose, -5, -5);
	}

	/**
	 * Packs the request into a Bundle carried by message 2004, with the target class as obj. A
	 * caller's bundle is modified in place, and HAVE_BUNDLE records whether one was given. For
	 * example, startActivity(X) sends HAVE_BUNDLE false, FLAG -5, IS_CLOSE false and both
	 * animations as -5.
	 */
	@Override
	public void startActivity(Class<?> activity, int flag, Bundle bundle, boolean isClose, int inAnimation, int outAnimation)
	{
		if (bundle != null)
		{
			bundle.putBoolean("HAVE_BUNDLE", true);
		}
		else
		{
			bundle = new Bundle();
			bundle.putBoolean("HAVE_BUNDLE", false);
		}
		bundle.putInt("FLAG", flag);
		bundle.putBoolean("IS_CLOSE", isClose);
		bundle.putInt("IN_ANIMATION", inAnimation);
		bundle.putInt("OUT_ANIMATION", outAnimation);
		Message message = new Message();
		message.what = 2004;
		message.obj = activity;
		message.setData(bundle);
		sendMessage(message);
	}

	@Override
	public void startActivity(Class<?> activity, int flag, boolean isClose)
	{
		startActivity(activity, flag, null, isClose, -5, -5);
	}

	@Override
	public void startActivity(Class<?> activity, int flag, boolean isClose, int enterAnimation, int exitAnimation)
	{
		startActivity(activity, flag, null, isClose, enterAnimation, exitAnimation);
	}

	@Override
	public void startActivity(Class<?> activity, Bundle bundle)
	{
		startActivity(activity, -5, bundle, false, -5, -5);
	}

	@Override
	public void startActivity(Class<?> activity, Bundle bundle, int enterAnimation, int exitAnimation)
	{
		startActivity(activity, -5, bundle, false, enterAnimation, exitAnimation);
	}

	@Override
	public void startActivity(Class<?> activity, Bundle bundle, boolean isClose)
	{
		startActivity(activity, -5, bundle, isClose, -5,
				-5);
	}

	@Override
	public void startActivity(Class<?> activity, Bundle bundle, boolean isClose, int enterAnimation, int exitAnimation)
	{
		startActivity(activity, -5, bundle, isClose, enterAnimation, exitAnimation);
	}

	@Override
	public void startActivity(Class<?> activity, boolean isClose)
	{
		startActivity(activity, -5, null, isClose, -5, -5);
	}

	@Override
	public void startActivity(Class<?> activity, boolean isClose, int enterAnimation, int exitAnimation)
	{
		startActivity(activity, -5, null, isClose, enterAnimation, exitAnimation);
	}

	/**
	 * Shorter forResult overloads fill the same -5 and null defaults as the startActivity family.
	 */
	@Override
	public void startActivityForResult(Class<?> activity, int requestCode)
	{
		startActivityForResult(activity, requestCode, -5, null, -5, -5);
	}

	@Override
	public void startActivityForResult(Class<?> activity, int requestCode, int enterAnimation, int exitAnimation)
	{
		startActivityForResult(activity, requestCode, -5, null, enterAnimation, exitAnimation);
	}

	@Override
	public void startActivityForResult(Class<?> activity, int requestCode, int flag)
	{
		startActivityForResult(activity, requestCode, flag, null, -5, -5);
	}

	@Override
	public void startActivityForResult(Class<?> activity, int requestCode, int flag, int inAnimation, int outAnimation)
	{
		startActivityForResult(activity, requestCode, flag, null, inAnimation, outAnimation);
	}

	@Override
	public void startActivityForResult(Class<?> activity, int requestCode, int flag, Bundle bundle)
	{
		startActivityForResult(activity, requestCode, flag, bundle, -5, -5);
	}

	/**
	 * Same packing as the startActivity version, but under message 2005, with REQUEST_CODE added
	 * and no IS_CLOSE key.
	 */
	@Override
	public void startActivityForResult(Class<?> activity, int requestCode, int flag, Bundle bundle, int inAnimation, int outAnimation)
	{
		if (bundle != null)
		{
			bundle.putBoolean("HAVE_BUNDLE", true);
		}
		else
		{
			bundle = new Bundle();
			bundle.putBoolean("HAVE_BUNDLE", false);
		}
		bundle.putInt("REQUEST_CODE", requestCode);
		bundle.putInt("FLAG", flag);
		bundle.putInt("IN_ANIMATION", inAnimation);
		bundle.putInt("OUT_ANIMATION", outAnimation);
		Message message = new Message();
		message.what = 2005;
		message.obj = activity;
		message.setData(bundle);
		sendMessage(message);
	}

	@Override
	public void startActivityForResult(Class<?> activity, int requestCode, Bundle bundle)
	{
		startActivityForResult(activity, requestCode, -5, bundle, -5,
				-5);
	}

	@Override
	public void startActivityForResult(Class<?> activity, int requestCode, Bundle bundle, int enterAnimation, int exitAnimation)
	{
		startActivityForResult(activity, requestCode, -5, bundle, enterAnimation, exitAnimation);
	}

	/**
	 * All eight toast overloads send message 300. The L variants use LENGTH_LONG and the S
	 * variants LENGTH_SHORT.
	 */
	@Override
	public void toastL(int stringId)
	{
		Message message = new Message();
		// arg1 carries the Toast duration. The text is resolved here, before the message is posted.
		message.what = 300;
		message.arg1 = Toast.LENGTH_LONG;
		message.obj = getString(stringId);
		sendMessage(message);
	}

	@Override
	public void toastL(int stringId, Object... formatArgs)
	{
		Message message = new Message();
		message.what = 300;
		message.arg1 = Toast.LENGTH_LONG;
		message.obj = getString(stringId, formatArgs);
		sendMessage(message);
	}

	@Override
	public void toastL(String msg)
	{
		Message message = new Message();
		message.what = 300;
		message.arg1 = Toast.LENGTH_LONG;
		message.obj = msg;
		sendMessage(message);
	}

	/**
	 * String.format uses the default locale and throws IllegalFormatException on a bad pattern
	 * before any message is sent.
	 */
	@Override
	public void toastL(String format, Object... formatArgs)
	{
		Message message = new Message();
		message.what = 300;
		message.arg1 = Toast.LENGTH_LONG;
		message.obj = String.format(format, formatArgs);
		sendMessage(message);
	}

	@Override
	public void toastS(int stringId)
	{
		Message message = new Message();
		message.what = 300;
		message.arg1 = Toast.LENGTH_SHORT;
		message.obj = getString(stringId);
		sendMessage(message);
	}

	@Override
	public void toastS(int stringId, Object... formatArgs)
	{
		Message message = new Message();
		message.what = 300;
		message.arg1 = Toast.LENGTH_SHORT;
		message.obj = getString(stringId, formatArgs);
		sendMessage(message);
	}

	@Override
	public void toastS(String msg)
	{
		Message message = new Message();
		message.what = 300;
		message.arg1 = Toast.LENGTH_SHORT;
		message.obj = msg;
		sendMessage(message);
	}

	@Override
	public void toastS(String format, Object... formatArgs)
	{
		Message message = new Message();
		message.what = 300;
		message.arg1 = Toast.LENGTH_SHORT;
		message.obj = String.format(format, formatArgs);
		sendMessage(message);
	}
}

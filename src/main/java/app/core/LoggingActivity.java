/*
 * Extends MainActivity to keep a static application context, start the JNI service once
 * MainActivity's setup has run, and log pause, resume and stop transitions.
 */
package app.core;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.nf.service.JniService;

public class LoggingActivity extends MainActivity {
	public ClipboardManager clipboardManager;

	/**
	 * Reassigned on every onCreate; it holds the application context, so it does not keep an
	 * activity alive.
	 */
	public static Context appContext;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		appContext = getApplicationContext();

		// Called after super.onCreate so that the controller, registry and tracker wiring is
		// already in place.
		JniService.init(this);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		Log.i("nf_common_lib", ">>>>>>>>>>>>>>>>>>>>>>>>>>onPause");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Log.i("nf_common_lib", ">>>>>>>>>>>>>>>>>>>>>>>>>>onResume");
	}

	@Override
	public final void onStop() {
		// onStop is final here and logs before calling super, while pause and resume log after.
		Log.i("nf_common_lib", ">>>>>>>>>>>>>>>>>>>>>>>>>>onStop");
		super.onStop();
	}

	public void onSetup()
	{
	}
}

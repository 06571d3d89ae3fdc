/*
 * Application subclass that adds nothing beyond AppApplication's startup.
 */
package app.core;

public class DefaultApplication extends AppApplication {

	@Override
	public void onCreate()
	{
		super.onCreate();
	}

}

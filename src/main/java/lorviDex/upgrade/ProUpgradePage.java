/*
 * Each call to onTick builds and shows a new dialog that asks the user to buy the upgrade. The OK
 * button's listener calls returnToMenu, which builds a store URL for the upgrade package and
 * starts an ACTION_VIEW intent from the Android host. The cancel button has no listener, so it
 * only closes the dialog.
 */
package lorviDex.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import lorviDex.engine.GameEngine;
import lorviDex.listeners.ClickListener;
import lorviDex.mixstation.MixingStation;
import lorviDex.panels.MessageDialog;

import org.dranevik.mixingstation.android.lib.AndroidLauncher;
import org.dranevik.mixingstation.android.lib.AndroidPlatform;

/**
 * Displays a message asking the user to consider buying the pro version.
 */
public final class ProUpgradePage extends MixingStation
{

	public ProUpgradePage(GameEngine engine)
	{
		super(engine);
	}

	@Override
	public final void onTick()
	{
		MessageDialog msg = new MessageDialog(config);
		msg.setTitle("Hey there!");
		msg.setMessage("Mixing Station is developed by one person in his spare time.\n" +
				"Please consider buying the pro version to support development.");
		// The anonymous listener holds this final reference so it can call the page's private
		// returnToMenu.
		final ProUpgradePage localThis = this;
		msg.addOkButton("Yes, open store", new ClickListener()
		{
			@Override
			public final void onClick(int option)
			{
				localThis.returnToMenu(option);
			}
		});
		msg.addCancelButton("No", null);
		msg.show();
	}

	private void returnToMenu(int option)
	{
		// The engine's host must be the Android launcher activity; any other host type makes this
		// cast throw.
		Context context = ((AndroidLauncher) (this.context.host));
		String packageName = "com.example.mixingstationpro";
		// Open external link
		String url = "market://details?id=" + packageName;
		// On that platform the market: scheme is swapped for a web store URL that carries the same
		// package id.
		if (AndroidPlatform.isKindleFire())
		{
			// If kindle fire, use amazon's app store as store url.
			url = "http://www.amazon.com/gp/mas/dl/android?p=" + packageName;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// The store activity starts in its own task rather than on top of the app's task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}

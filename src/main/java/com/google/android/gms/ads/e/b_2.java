/*
 * Declares eight callback methods with no bodies; one takes an a_2 item and one an int code.
 */
package com.google.android.gms.ads.e;

public abstract interface b_2
{
	public abstract void L();

	public abstract void M();

	public abstract void O();

	public abstract void P();

	public abstract void a(a_2 item);

	public abstract void b(int code);

	public abstract void fa();

	public abstract void onRewardedVideoCompleted();
}

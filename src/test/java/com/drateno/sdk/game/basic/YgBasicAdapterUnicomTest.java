/*
 * Robolectric tests of the unicom basic adapter's onResume, with the SIM operator set to 46001 and
 * no ConfigApp, so the packed config is read. With a ready SIM, the first resume calls Utils.init
 * once and a second resume adds nothing. With the SIM not ready at the first resume, a later
 * resume with a ready SIM still does not call it.
 */
package com.drateno.sdk.game.basic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.drateno.sdk.game.channel.YgChannelAdapterFactory;
import com.drateno.sdk.game.instance.manage.YgInstanceManage;
import com.unicom.dcLoader.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YgBasicAdapterUnicomTest {
	/**
	 * The Utils singleton and its list outlive single tests, so each test compares against the
	 * size before resuming instead of expecting an empty list.
	 */
	private final List<String[]> inits = Utils.getInstances().inits;
	private Context context;
	private ShadowTelephonyManager telephony;
	private Activity activity;

	@Before
	public void setUp() {
		// Both resets are needed, so each test gets a fresh factory and a fresh adapter made under
		// its own SIM state.
		YgChannelAdapterFactory.getInstance().destroyChannel();
		YgInstanceManage.getInstance().destroyAllInstance();
		context = RuntimeEnvironment.getApplication();
		telephony = shadowOf(context.getSystemService(TelephonyManager.class));
		// OperatorUtils maps 46001 to CHANNEL_ID_unicom, so getBasicAdapter returns the unicom
		// adapter.
		telephony.setSimOperator("46001");
		activity = Robolectric.buildActivity(Activity.class).get();
	}

	@Test
	public void firstResumeStartsUnicomSdkOnceWithConfig() {
		telephony.setSimState(TelephonyManager.SIM_STATE_READY);
		YgBasicAdapterBase adapter = YgChannelAdapterFactory.getInstance().getBasicAdapter(context);
		assertTrue(adapter instanceof YgBasicAdapterUnicom);
		int before = inits.size();
		adapter.onResume(activity);
		adapter.onResume(activity);
		// Two resumes but exactly one more entry, so only the first resume starts the unicom SDK.
		assertEquals(before + 1, inits.size());
		// Expected values appear in the order Utils.inits records them: appId, cpCode, cpId,
		// company, telphone, appname, uid.
		assertArrayEquals(new String[] {"90000000000000000001", "9000000001", "86000001", "卓游科技",
				"4000000000", "星际探险", "uid"}, inits.get(before));
	}

	@Test
	public void simNotReadyAtFirstResumeNeverStartsIt() {
		telephony.setSimState(TelephonyManager.SIM_STATE_NOT_READY);
		YgBasicAdapterBase adapter = YgChannelAdapterFactory.getInstance().getBasicAdapter(context);
		int before = inits.size();
		adapter.onResume(activity);
		// The SIM turns ready only after the first resume; that the count stays unchanged shows
		// the first resume's check decides for good.
		telephony.setSimState(TelephonyManager.SIM_STATE_READY);
		adapter.onResume(activity);
		assertEquals(before, inits.size());
	}
}

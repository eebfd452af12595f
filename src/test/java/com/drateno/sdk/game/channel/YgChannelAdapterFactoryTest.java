/*
 * Robolectric tests of YgChannelAdapterFactory's channel choice and adapter handout, run under
 * ConfigApp so each test can feed its own config text. start resets the factory and the registered
 * instances, sets the config and SIM operator, and takes a fresh factory; setSim changes the
 * operator mid-test to show which lookups follow the SIM. The tests pin the choice order: a
 * payChannelName the factory knows, then the SIM's channel if its pay key is true, then the first
 * true of tencent, tom, cmmm and cmcc.
 */
package com.drateno.sdk.game.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import com.drateno.sdk.game.Drateno4GameApplicaton;
import com.drateno.sdk.game.basic.YgBasicAdapterBase;
import com.drateno.sdk.game.basic.YgBasicAdapterUnicom;
import com.drateno.sdk.game.community.YgCommunityAdapterBase;
import com.drateno.sdk.game.instance.manage.YgInstanceManage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = YgChannelAdapterFactoryTest.ConfigApp.class)
public class YgChannelAdapterFactoryTest implements YgIChannelConst {
	/**
	 * The SDK's Application, reading the config text a test sets, or the packed one while it is null.
	 */
	public static class ConfigApp extends Drateno4GameApplicaton {
		/**
		 * Static, so start can set it before the factory reads the config; the app instance never
		 * changes between tests.
		 */
		static String config;

		@Override
		public Resources getResources() {
			Resources res = super.getResources();
			if (config == null)
				return res;
			// Shares the real assets, display metrics and configuration and overrides only
			// openRawResource, so every raw id opened yields the test's text.
			return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
				@Override
				public InputStream openRawResource(int id) {
					// A new stream on each call, since YgBasicAdapterBase closes the stream it
					// opens.
					return new ByteArrayInputStream(config.getBytes(StandardCharsets.UTF_8));
				}
			};
		}
	}

	/**
	 * Leading newline so it can be appended to another line: without it, "payTencent=true" +
	 * "company=c" would load as the single value "truecompany=c".
	 */
	private static final String UNICOM_SDK = "\ncompany=c\nappname=a";

	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
	}

	/** Starts the SDK afresh, as a game's first call would, with this SIM operator and config. */
	private YgChannelAdapterFactory start(String simOperator, String config) {
		// Both resets: destroyChannel drops the chosen channel, and destroyAllInstance drops the
		// factory singleton itself, so the factory returned below works from this config and SIM.
		YgChannelAdapterFactory.getInstance().destroyChannel();
		YgInstanceManage.getInstance().destroyAllInstance();
		ConfigApp.config = config;
		setSim(simOperator);
		return YgChannelAdapterFactory.getInstance();
	}

	private void setSim(String simOperator) {
		shadowOf(context.getSystemService(TelephonyManager.class)).setSimOperator(simOperator);
	}

	private String channelFor(String simOperator, String config) {
		return start(simOperator, config).getPayChannelName(context);
	}

	@Test
	public void choosesSimChannelOrConfiguredOne() {
		YgChannelAdapterFactory factory = start("46001", "payUnicom=true\npayTencent=true" + UNICOM_SDK);
		assertEquals("unicom", factory.getPayChannelName(context));
		// Id 0 when the channel comes from the SIM rather than from payChannelName;
		// isSpecificPayChannelId tells the two cases apart.
		assertEquals(0, factory.getPayChannelId());
		assertFalse(factory.isSpecificPayChannelId());

		// payChannelName wins over both the unicom SIM and payUnicom=true.
		factory = start("46001", "payChannelName=tom\npayUnicom=true");
		assertEquals("tom", factory.getPayChannelName(context));
		assertEquals(CHANNEL_ID_tom, factory.getPayChannelId());
		assertTrue(factory.isSpecificPayChannelId());
	}

	@Test
	public void withoutSimOrNamedChannelFirstEnabledOfTencentTomCmmmCmccWins() {
		// The SIM gives unicom but payUnicom is absent, so the fallback list decides: tencent
		// comes before tom, cmmm and cmcc.
		assertEquals("tencent", channelFor("46001", "payCmcc=true\npayCmmm=true\npayTom=true\npayTencent=true"));
		assertEquals("tom", channelFor("46001", "payCmcc=true\npayCmmm=true\npayTom=true"));
		// An empty operator gives no SIM channel, so the fallback list decides and cmmm comes
		// before cmcc.
		assertEquals("cmmm", channelFor("", "payCmcc=true\npayCmmm=true"));
		// payTelecom and payUucun do not join the fallback list, so cmcc is chosen.
		assertEquals("cmcc", channelFor("", "payCmcc=true\npayTelecom=true\npayUucun=true"));
		// 46003 maps to telecom, but payTelecom=false, so the fallback gives cmcc.
		assertEquals("cmcc", channelFor("46003", "payCmcc=true\npayTelecom=false"));
		// baidu is no known channel, so it is passed over; the SIM's cmcc, with payCmcc true, wins
		// before the fallback's tom.
		assertEquals("cmcc", channelFor("46000", "payChannelName=baidu\npayCmcc=true\npayTom=true"));

		// Neither the SIM's channel nor any fallback channel is true, so the name is empty and
		// every adapter getter gives null.
		YgChannelAdapterFactory factory = start("46001", "payTelecom=true");
		assertEquals("", factory.getPayChannelName(context));
		assertNull(factory.getBasicAdapter(context));
		assertNull(factory.getSmsPayAdapter(context));
		assertNull(factory.getCommunityAdapter(context));
	}

	@Test
	public void adaptersComeFromCurrentChannelsModelMadeOnce() {
		// With a null config ConfigApp serves the packed resource, under which the unicom SIM
		// yields the unicom channel.
		YgChannelAdapterFactory factory = start("46001", null);
		YgBasicAdapterBase basic = factory.getBasicAdapter(context);
		YgCommunityAdapterBase community = factory.getCommunityAdapter(context);
		assertTrue(basic instanceof YgBasicAdapterUnicom);
		assertNotNull(community);
		// Repeated getters on an unchanged channel return the same objects, so the model is built
		// once and reused.
		assertSame(basic, factory.getBasicAdapter(context));
		assertSame(community, factory.getCommunityAdapter(context));

		// The getters check the SIM again: under 46000 the channel is no longer unicom, so there
		// is no basic adapter and the community adapter is another object.
		setSim("46000");
		assertNull(factory.getBasicAdapter(context));
		assertNotSame(community, factory.getCommunityAdapter(context));
	}

	@Test
	public void smsPayAdapterOnlyWhenSimFits() {
		// unicom is named but the SIM is cmcc, so no SMS pay adapter; 46009, another unicom code,
		// brings one back.
		YgChannelAdapterFactory factory = start("46000", "payChannelName=unicom" + UNICOM_SDK);
		assertNull(factory.getSmsPayAdapter(context));
		setSim("46009");
		assertNotNull(factory.getSmsPayAdapter(context));
	}

	@Test
	public void smsPayRulesOfCmmmConfiguredTelecomAndOtherChannels() {
		// cmmm is named: a unicom SIM gives no SMS pay adapter, while 46007, a cmcc code, gives
		// one.
		YgChannelAdapterFactory factory = start("46001", "payChannelName=cmmm");
		assertNull(factory.getSmsPayAdapter(context));
		setSim("46007");
		assertNotNull(factory.getSmsPayAdapter(context));

		// The SIM doesn't matter for a named telecom or cmcc, nor for a fallback channel with no
		// SIM at all.
		assertNotNull(start("46000", "payChannelName=telecom").getSmsPayAdapter(context));
		assertNotNull(start("46001", "payChannelName=cmcc").getSmsPayAdapter(context));
		assertNotNull(start("", "payTencent=true").getSmsPayAdapter(context));
	}

	@Test
	public void createChannelFromIdGivesEachChannelAlone() {
		// Parallel arrays: each index pairs an id with the name and config key its channel must
		// report.
		int[] ids = {CHANNEL_ID_cmcc, CHANNEL_ID_telecom, CHANNEL_ID_unicom, CHANNEL_ID_tencent,
				CHANNEL_ID_tom, CHANNEL_ID_cmmm, CHANNEL_ID_uucun};
		String[] names = {"cmcc", "telecom", "unicom", "tencent", "tom", "cmmm", "uucun"};
		String[] keys = {"payCmcc", "payTelecom", "payUnicom", "payTencent", "payTom", "payCmmm", "payUucun"};
		for (int i = 0; i < ids.length; i++) {
			YgChannelAdapterBase adapter = YgChannelAdapterFactory.createChannelFromId(ids[i]);
			assertEquals(ids[i], adapter.getChannelId());
			assertEquals(names[i], adapter.getChannelName());
			assertEquals(keys[i], adapter.getConfigChannelKey());
		}
		// 0, 128 and the two-bit mix of cmcc and tencent are none of the seven ids, so each gives
		// null.
		assertNull(YgChannelAdapterFactory.createChannelFromId(0));
		assertNull(YgChannelAdapterFactory.createChannelFromId(128));
		assertNull(YgChannelAdapterFactory.createChannelFromId(CHANNEL_ID_cmcc | CHANNEL_ID_tencent));
	}

	@Test
	public void destroyReleasesAdaptersAndInstances() {
		YgChannelAdapterFactory factory = start("46001", null);
		// A ready SIM, so isSupportSmsPay can be true before the destroy.
		shadowOf(context.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
		YgBasicAdapterBase basic = factory.getBasicAdapter(context);
		assertTrue(basic.isSupportSmsPay());
		// destroyChannel destroys the basic adapter: it loses its context, so isSupportSmsPay
		// turns false, and the factory builds a new adapter afterwards.
		factory.destroyChannel();
		assertFalse(basic.isSupportSmsPay());
		assertNotSame(basic, factory.getBasicAdapter(context));

		// The factory is registered with YgInstanceManage, so destroying all instances makes
		// getInstance build another factory.
		YgInstanceManage.getInstance().destroyAllInstance();
		YgChannelAdapterFactory second = YgChannelAdapterFactory.getInstance();
		assertNotSame(factory, second);
		// The config changes only after second exists; the factory built after
		// second.destroyInstance reports tom, so a new factory works from the config present when
		// it starts.
		ConfigApp.config = "payChannelName=tom";
		second.destroyInstance();
		assertNotSame(second, YgChannelAdapterFactory.getInstance());
		assertEquals(CHANNEL_ID_tom, YgChannelAdapterFactory.getInstance().getPayChannelId());
	}
}

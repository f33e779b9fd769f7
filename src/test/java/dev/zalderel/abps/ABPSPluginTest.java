/*
 * Builds a mocked proxy around a real plugin manager and runs the plugin's real onEnable so its
 * listener is registered. It then fires a tab-complete response offering "/PL" and "/help" and
 * expects only "/help" to remain.
 */
package dev.zalderel.abps;

import static org.mockito.Mockito.*;

import java.util.*;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.*;
import net.md_5.bungee.api.event.TabCompleteResponseEvent;
import net.md_5.bungee.api.plugin.PluginManager;

public class ABPSPluginTest {
	
	public void testHidesBlockedCommands() {
		ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
		PluginManager manager = new PluginManager(proxy);
		when(proxy.getPluginManager()).thenReturn(manager);
		// CALLS_REAL_METHODS lets onEnable run for real, while getProxy is stubbed because the
		// proxy never initialises this mock.
		ABPSPlugin plugin = mock(ABPSPlugin.class, CALLS_REAL_METHODS);
		doReturn(proxy).when(plugin).getProxy();
		plugin.onEnable();
		// The list is copied into an ArrayList so the listener can change it in place, which an
		// immutable List.of would not allow.
		List<String> suggestions = new ArrayList<>(List.of("/PL", "/help"));
		manager.callEvent(new TabCompleteResponseEvent(mock(Server.class), mock(ProxiedPlayer.class), suggestions));
		assert suggestions.equals(List.of("/help"));
	}
}

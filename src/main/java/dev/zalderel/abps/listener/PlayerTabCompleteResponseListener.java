/*
 * Strips blocked commands from tab-completion suggestions sent to players, unless the player holds
 * the general bypass permission or a bypass permission for that command.
 */
package dev.zalderel.abps.listener;

import dev.zalderel.abps.ABPSPlugin;

import java.util.Iterator;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.TabCompleteResponseEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public final class PlayerTabCompleteResponseListener implements Listener {
	
	private final ABPSPlugin plugin;
	
	public PlayerTabCompleteResponseListener(ABPSPlugin plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler(priority = Byte.MAX_VALUE)
	public void onPlayerTab(TabCompleteResponseEvent event) {
		if (event.isCancelled()) {
			return;
		}
		if (!(event.getReceiver() instanceof ProxiedPlayer)) {
			return;
		}
		ProxiedPlayer player = (ProxiedPlayer) event.getReceiver();
		if (player.hasPermission("abps.bypass")) {
			return;
		}
		Iterator<String> suggestions = event.getSuggestions().iterator();
		while (suggestions.hasNext()) {
			// Lowercased, so the per-command bypass node is always checked in lowercase.
			String suggestion = suggestions.next().toLowerCase();
			if (player.hasPermission("abps.bypass." + suggestion) || !this.plugin.containsIgnoreCase(this.plugin.getBlockedCommands(), suggestion)) {
				continue;
			}
			// Removing through the iterator edits the event's own list without a
			// ConcurrentModificationException, so the player gets the filtered list.
			suggestions.remove();
		}
	}
}

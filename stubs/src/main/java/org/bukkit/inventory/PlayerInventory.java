// Stand-in for the Bukkit server API, not the real one: a player's 36 slots, of which one of the
// first nine is held.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];
	private int heldSlot;

	public int getSize() {
		return slots.length;
	}

	/** The stack in a slot, or null when the slot is empty. */
	public ItemStack getItem(int slot) {
		ItemStack item = slots[slot];
		return item == null || item.getType() == Material.AIR ? null : item;
	}

	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) {
			throw new IllegalArgumentException("held slot must be from 0 to 8");
		}
		heldSlot = slot;
	}

	/** The very stack held, so that changing its amount changes the inventory; air when empty. */
	public ItemStack getItemInHand() {
		ItemStack item = getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	/** Puts the stack in the first empty slot; a full inventory drops it. */
	public void addItem(ItemStack item) {
		for (int slot = 0; slot < slots.length; slot++) {
			if (getItem(slot) == null) {
				slots[slot] = item;
				return;
			}
		}
	}

	public boolean contains(Material material) {
		for (int slot = 0; slot < slots.length; slot++) {
			ItemStack held = getItem(slot);
			if (held != null && held.getType() == material) {
				return true;
			}
		}
		return false;
	}

	/** Takes as many items of the stack's material as it holds, from the first slots on. */
	public void removeItem(ItemStack item) {
		int left = item.getAmount();
		for (int slot = 0; slot < slots.length && left > 0; slot++) {
			ItemStack held = getItem(slot);
			if (held != null && held.getType() == item.getType()) {
				int taken = Math.min(left, held.getAmount());
				held.setAmount(held.getAmount() - taken);
				left -= taken;
			}
		}
	}
}

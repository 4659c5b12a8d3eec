// Stand-in for Minecraft's item stack: an item's name with its damage; a max damage of 0 is not damageable.
package net.minecraft.world.item;

public class ItemStack {

	public static final ItemStack EMPTY = new ItemStack("air", 0, 0);

	private final String item;
	private final int maxDamage;
	private int damage;

	public ItemStack(String item, int maxDamage, int damage) {
		this.item      = item;
		this.maxDamage = maxDamage;
		this.damage    = damage;
	}

	public boolean isEmpty() {
		// Identity only; the game also counts air stacks empty.
		return this == EMPTY;
	}

	public boolean isDamageableItem() {
		return maxDamage > 0;
	}

	public int getMaxDamage() {
		return maxDamage;
	}

	public int getDamageValue() {
		return damage;
	}

	public void setDamageValue(int damage) {
		this.damage = damage;
	}

	public ItemStack copy() {
		return new ItemStack(item, maxDamage, damage);
	}

	@Override
	public String toString() {
		return item;
	}
}

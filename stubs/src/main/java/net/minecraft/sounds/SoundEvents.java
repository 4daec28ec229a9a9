// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
	public static final SoundEvent f_11847_ = new SoundEvent("item.crossbow.shoot");
	public static final SoundEvent f_11912_ = new SoundEvent("entity.generic.eat");
	public static final SoundEvent f_12314_ = new SoundEvent("entity.player.attack.strong");
	public static final SoundEvent f_12316_ = new SoundEvent("entity.player.attack.sweep");
	public static final SoundEvent f_12346_ = new SoundEvent("item.shield.block");
	public static final SoundEvent f_12347_ = new SoundEvent("item.shield.break");
	public static final SoundEvent f_12382_ = new SoundEvent("entity.skeleton.shoot");
	public static final SoundEvent f_12520_ = new SoundEvent("item.trident.throw");
}

// Stand-in for Minecraft's DifficultyInstance: the local difficulty.
package net.minecraft.world;

public record DifficultyInstance(Difficulty difficulty) {
}

// Stand-in for the Satako library's IntegerColor, written from this mod's calls.
package dev.buildtool.satako;

public record IntegerColor(int color) {
}

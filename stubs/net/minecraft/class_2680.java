// Stand-in for the game's BlockState.
package net.minecraft;

public record class_2680(boolean method_26215)
{
}

// Stand-in for the game's KeyBinding: counts presses.
package net.minecraft;

public class class_304
{
  public String translationKey;
  public int code;
  public int presses;

  /**
   * Type and category are dropped here, while the game's key binding keeps both.
   */
  public class_304(String translationKey, class_3675.class_307 type, int code, String category)
  {
    this.translationKey = translationKey;
    this.code = code;
  }

  public boolean method_1436()
  {
    return presses > 0 && presses-- > 0;
  }
}

/*
 * Holds one public static array of thirteen integer attribute ids in a fixed order.
 */
package app.theme.attrs;

public abstract class ThemeAttrs {
   public static final int[] attrIds = new int[]{
      16843071,
      16843072,
      2130968751,
      2130968752,
      2130968753,
      2130968755,
      2130968756,
      2130968757,
      2130968951,
      2130968952,
      2130968954,
      2130968955,
      2130968957
   };
}

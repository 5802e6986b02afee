/*
 * Supplies a page count and a drawable resource id for each page position.
 */
package unnamed;

public interface IconProvider
{
  public int getCount();

  public int getIconResId(int position);
}

package unnamed;

/**
 * Gives a drawable resource id for each page position, from 0 to getCount() - 1.
 */
public abstract interface IconProvider
{
  public abstract int getCount();

  public abstract int getIconResId(int position);
}

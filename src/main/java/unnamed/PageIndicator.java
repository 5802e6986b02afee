package unnamed;

/**
 * Adds nothing to PageChangeListener. It lets indicators be typed as PageIndicator.
 */
public interface PageIndicator extends PageChangeListener {
}

/*
 * Holds int id constants for the default boolean settings of the circle, line, title and underline
 * indicators, with no logic.
 */
package unnamed;

public final class DefaultIndicatorBoolIds {
	public static final int default_circle_indicator_centered =2131165184;
	public static final int default_circle_indicator_snap =2131165185;
	public static final int default_line_indicator_centered =2131165186;
	public static final int default_title_indicator_selected_bold =2131165187;
	public static final int default_underline_indicator_fades =2131165188;
}

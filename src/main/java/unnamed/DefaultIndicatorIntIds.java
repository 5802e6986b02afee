/*
 * Holds int id constants for default integer settings: circle orientation, title footer style and
 * line position, and underline fade delay and length.
 */
package unnamed;

public final class DefaultIndicatorIntIds {
	public static final int default_circle_indicator_orientation =2131361792;
	public static final int default_title_indicator_footer_indicator_style =2131361793;
	public static final int default_title_indicator_line_position =2131361794;
	public static final int default_underline_indicator_fade_delay =2131361795;
	public static final int default_underline_indicator_fade_length =2131361796;
}

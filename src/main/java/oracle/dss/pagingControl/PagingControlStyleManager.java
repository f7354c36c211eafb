package oracle.dss.pagingControl;

import oracle.dss.dataView.managers.ViewStyle;

/**
 * Gives the page items their styles from their metadata.
 */
public interface PagingControlStyleManager
{
	/**
	 * @param pc The paging control.
	 * @param metadata The page item's current member.
	 * @param initStyle The control's own style.
	 * @param axis The page item's position (the layer on the page edge).
	 * @param index The current page (slice of the page edge).
	 * @return The item's style, or null to use the control's own.
	 */
	ViewStyle getMetadataStyle(PagingControlAttributes pc, Object metadata, ViewStyle initStyle, int axis, int index);
}

/*
 * Checks the string converters of the enums nested in GraphConstants. Single-value converters
 * return the constant whose name matches exactly, and a fixed fallback constant for any other
 * string. Set converters split space-separated names into an EnumSet, and a set written back to a
 * string reads back as the same set.
 */
package oracle.dss.graph;

import static org.junit.Assert.assertEquals;

import java.util.EnumSet;

import oracle.dss.graph.GraphConstants.AnnotationPosition;
import oracle.dss.graph.GraphConstants.DataSelection;
import oracle.dss.graph.GraphConstants.InteractiveSliceBehavior;
import oracle.dss.graph.GraphConstants.LegendAreaPositionHint;
import oracle.dss.graph.GraphConstants.Markers;
import oracle.dss.graph.GraphConstants.MinorGridStepType;

import org.junit.Test;

public class GraphConstantsTest
{
	@Test
	public void singleValueConvertersAndTheirFallbacks()
	{
		// convertStringToEnum matches the constant name exactly; an unknown string falls back to
		// DATA_VALUE, as the next line requires.
		assertEquals(AnnotationPosition.PERCENTAGE, AnnotationPosition.convertStringToEnum("PERCENTAGE"));
		assertEquals(AnnotationPosition.DATA_VALUE, AnnotationPosition.convertStringToEnum("unknown"));
		assertEquals(MinorGridStepType.RELATIVE, MinorGridStepType.getType("RELATIVE"));
		// "STEP" names no constant, so getType falls back to AUTO.
		assertEquals(MinorGridStepType.AUTO, MinorGridStepType.getType("STEP"));
		assertEquals(DataSelection.single, DataSelection.convertStringToEnum("single"));
		// DataSelection constants are lower case and the match is case sensitive: "SINGLE" misses
		// single and falls back to none.
		assertEquals(DataSelection.none, DataSelection.convertStringToEnum("SINGLE"));
		assertEquals(LegendAreaPositionHint.ALIGN_TO_EDGE, LegendAreaPositionHint.convertStringToEnum("x"));
	}

	@Test
	public void setConvertersReadNamesAndWriteThemBack()
	{
		assertEquals(EnumSet.of(InteractiveSliceBehavior.NONE, InteractiveSliceBehavior.EXPLODE),
				InteractiveSliceBehavior.convertStringToEnumSet("NONE EXPLODE"));
		// A string that names no constant gives an empty set, not an exception.
		assertEquals(EnumSet.noneOf(InteractiveSliceBehavior.class), InteractiveSliceBehavior.convertStringToEnumSet("other"));
		// The tag form "explodeAll" maps to two constants, EXPLODE_ALL and EXPLODE.
		assertEquals(EnumSet.of(InteractiveSliceBehavior.EXPLODE_ALL, InteractiveSliceBehavior.EXPLODE),
				InteractiveSliceBehavior.convertTagStringToEnumSet("explodeAll"));
		// An empty set is written as "NONE", not as an empty string.
		assertEquals("NONE", InteractiveSliceBehavior.convertEnumSetToString(EnumSet.noneOf(InteractiveSliceBehavior.class)));

		EnumSet<Markers> markers = Markers.convertStringToEnumSet("HIGH LOW");
		assertEquals(EnumSet.of(Markers.HIGH, Markers.LOW), markers);
		// The round trip of writing the set and reading it back gives an equal set.
		assertEquals(markers, Markers.convertStringToEnumSet(Markers.convertEnumSetToString(markers)));
	}
}

/*
 * Turns one keyframe of Lottie path data into C1.k: a start point, a closed flag and a list of
 * cubic segments. The "v", "i" and "o" arrays are read through PointListParser with the scale f,
 * and each segment is then assembled from a vertex and the tangents of its neighbours. Tangents
 * are stored relative to their vertex, so each control point is a vertex plus its tangent. A list
 * of n vertices yields n - 1 segments, or n when the path is closed.
 */
package shape;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonReaderOptions;

import math.MathUtils;

public final class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    public static final JsonReaderOptions JSON_NAMES = JsonReaderOptions.of("c", "v", "i", "o");

    @Override
    public final Object parse(G1.b_2 reader, float f) {
        boolean closed = false;
        if (reader.o() == 1) {
            reader.a();
        }
        reader.b();
        List<PointF> outTangents = null;
        List<PointF> inTangents = null;
        List<PointF> vertices = null;
        while (reader.j()) {
            // Cases 0 to 3 follow the order of "c", "v", "i" and "o" in JSON_NAMES, and any other
            // key falls to the default branch.
            switch (reader.q(JSON_NAMES)) {
                case 0:
                    closed = reader.k();
                    break;
                case 1:
                    vertices = PointListParser.parsePoints(reader, f);
                    break;
                case 2:
                    inTangents = PointListParser.parsePoints(reader, f);
                    break;
                case 3:
                    outTangents = PointListParser.parsePoints(reader, f);
                    break;
                default:
                    reader.r();
                    reader.s();
                    break;
            }
        }
        reader.g();
        if (reader.o() == 2) {
            reader.c();
        }
        // All three point arrays are required, but "c" may be absent, in which case the path is
        // treated as open.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }
        if (vertices.isEmpty()) {
            // An empty vertex list gives a shape at the origin that is always open, even if "c"
            // was true.
            return new C1.k(new PointF(), false, Collections.EMPTY_LIST);
        }
        int size = vertices.size();
        PointF initialPoint = vertices.get(0);
        ArrayList curves = new ArrayList(size);
        // Both tangent lists must be at least as long as vertices, or get throws
        // IndexOutOfBoundsException. For example, vertices (0,0) and (10,0) with out-tangent (3,0)
        // on the first and in-tangent (-3,0) on the second give control points (3,0) and (7,0),
        // ending at (10,0).
        for (int i = 1; i < size; i++) {
            PointF vertex = vertices.get(i);
            PointF previousVertex = vertices.get(i - 1);
            PointF outTangent = outTangents.get(i - 1);
            PointF inTangent = inTangents.get(i);
            PointF controlPoint1 = MathUtils.add(previousVertex, outTangent);
            PointF controlPoint2 = MathUtils.add(vertex, inTangent);
            curves.add(new A1.a_2(controlPoint1, controlPoint2, vertex));
        }
        // The closing segment runs from the last vertex back to the first. With a single vertex it
        // loops from that point back to itself.
        if (closed) {
            PointF firstVertex = vertices.get(0);
            int last = size - 1;
            PointF lastVertex = vertices.get(last);
            PointF lastOutTangent = outTangents.get(last);
            PointF firstInTangent = inTangents.get(0);
            PointF closingControlPoint1 = MathUtils.add(lastVertex, lastOutTangent);
            PointF closingControlPoint2 = MathUtils.add(firstVertex, firstInTangent);
            curves.add(new A1.a_2(closingControlPoint1, closingControlPoint2, firstVertex));
        }
        return new C1.k(initialPoint, closed, curves);
    }
}

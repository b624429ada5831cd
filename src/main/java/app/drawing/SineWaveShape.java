package app.drawing;

import app.info.CornerShape;

public final class SineWaveShape extends CornerShape {

    @Override
    public void buildCornerPath(ShapeCanvas canvas, float width, float height) {
        float offset = height * width;
        canvas.resetPath(offset, 180, 90);
        // sin of 90 degrees is 1 and of 0 is 0, so the line ends at (height * width, 0).
        float x = (float) (Math.sin(Math.toRadians(90)) * height * width);
        float y = (float) (Math.sin(Math.toRadians(0)) * height * width);
        canvas.lineTo(x, y);
    }
}

// Stand-in: face detection result (editor overlay); carries nothing, only its count is read
package facedetection;

public class DetectedFace {
}

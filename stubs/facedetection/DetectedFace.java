// Stand-in: face detection result (editor overlay); none is ever produced
package facedetection;

public class DetectedFace {
}

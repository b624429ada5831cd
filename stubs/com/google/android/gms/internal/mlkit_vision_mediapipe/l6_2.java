// Stand-in: ML Kit mediapipe internal parser object; empty
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class l6_2 {
}

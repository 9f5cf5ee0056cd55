// Stand-in for CameraX (androidx.camera, not served by the registry): facts about a camera frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}

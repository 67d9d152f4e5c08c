package cool.dingstock.running.ui.achievement.model

/**
 * Clip plane distances in metres.
 */
private const val kNearPlane = 0.05     // 5 cm
private const val kFarPlane = 1000.0
// Aperture f/16, Shutter speed 1/125, ISO 100
private const val kAperture = 16f
/**
 * 1/125 gives an exposure time of 0.008.
 */
private const val kShutterSpeed = 1f / 125f
private const val kSensitivity = 100f

package app.sticky.layout;

public interface OrientationInfo {}

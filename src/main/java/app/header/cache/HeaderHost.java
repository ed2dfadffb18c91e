package app.header.cache;

public interface HeaderHost {}

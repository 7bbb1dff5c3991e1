package app.model;

/**
 * The two region filter values stored on AppTales as lType.
 */
public enum RegionFilter {
    ALL, RU
}

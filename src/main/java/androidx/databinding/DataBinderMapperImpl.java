/*
 * Registers the app module's mapper inside a merged mapper, so layout-to-binding lookups reach the
 * app's own binding classes.
 */
package androidx.databinding;

/**
 * DataBindingUtil loads this class by name. It merges the app module's mapper, which in turn
 * brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.meldaro.rssvaluation.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * Written by the data binding compiler into the app module: DataBindingUtil instantiates this
 * class in its static initializer. It merges the app's mapper, which lists its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new alvovan.kids.learning.games.DataBinderMapperImpl());
  }
}

/*
 * The mapper that the data binding runtime instantiates by name. It hands every lookup on to the
 * app module's mapper, which collects the libraries' mappers in turn.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralrivan.frontsideapp.DataBinderMapperImpl());
  }
}

/*
 * Sets the seven profile use cases of a PersonalDataSource after it has been created, reading
 * each from its own provider every time injectMembers runs.
 */
package com.ralrivan.common.ui.capturing;

import com.ralrivan.common.domain.GetGenderUseCase;
import com.ralrivan.common.domain.GetHeightUseCase;
import com.ralrivan.common.domain.GetIsMetricUseCase;
import com.ralrivan.common.domain.GetProfileDateOfBirthUseCase;
import com.ralrivan.common.domain.GetWeightUseCase;
import com.ralrivan.common.domain.SetHeightUseCase;
import com.ralrivan.common.domain.SetWeightUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalDataSource_MembersInjector implements MembersInjector<PersonalDataSource> {
  // The type is GetProfileDateOfBirthUseCase, but this field, its constructor parameter and its
  // setter drop the Profile part of the name. Search by type when tracing where this dependency
  // comes from.
  private final Provider<GetProfileDateOfBirthUseCase> getDateOfBirthUseCaseProvider;

  private final Provider<GetHeightUseCase> getHeightUseCaseProvider;

  private final Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider;

  private final Provider<GetWeightUseCase> getWeightUseCaseProvider;

  private final Provider<GetGenderUseCase> getGenderUseCaseProvider;

  private final Provider<SetHeightUseCase> setHeightUseCaseProvider;

  private final Provider<SetWeightUseCase> setWeightUseCaseProvider;

  // The seven parameters follow the field order: five getters, then the two setters. Every type is
  // different, so passing two of them in swapped positions is a compile error rather than a silent
  // miswiring.
  public PersonalDataSource_MembersInjector(Provider<GetProfileDateOfBirthUseCase> getDateOfBirthUseCaseProvider,
      Provider<GetHeightUseCase> getHeightUseCaseProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider,
      Provider<GetWeightUseCase> getWeightUseCaseProvider,
      Provider<GetGenderUseCase> getGenderUseCaseProvider,
      Provider<SetHeightUseCase> setHeightUseCaseProvider,
      Provider<SetWeightUseCase> setWeightUseCaseProvider) {
    this.getDateOfBirthUseCaseProvider = getDateOfBirthUseCaseProvider;
    this.getHeightUseCaseProvider = getHeightUseCaseProvider;
    this.getIsMetricUseCaseProvider = getIsMetricUseCaseProvider;
    this.getWeightUseCaseProvider = getWeightUseCaseProvider;
    this.getGenderUseCaseProvider = getGenderUseCaseProvider;
    this.setHeightUseCaseProvider = setHeightUseCaseProvider;
    this.setWeightUseCaseProvider = setWeightUseCaseProvider;
  }

  // Only forwards to the constructor. The MembersInjector return type keeps callers tied to
  // injectMembers alone.
  public static MembersInjector<PersonalDataSource> create(Provider<GetProfileDateOfBirthUseCase> getDateOfBirthUseCaseProvider,
      Provider<GetHeightUseCase> getHeightUseCaseProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider,
      Provider<GetWeightUseCase> getWeightUseCaseProvider,
      Provider<GetGenderUseCase> getGenderUseCaseProvider,
      Provider<SetHeightUseCase> setHeightUseCaseProvider,
      Provider<SetWeightUseCase> setWeightUseCaseProvider) {
    return new PersonalDataSource_MembersInjector(getDateOfBirthUseCaseProvider, getHeightUseCaseProvider, getIsMetricUseCaseProvider, getWeightUseCaseProvider, getGenderUseCaseProvider, setHeightUseCaseProvider, setWeightUseCaseProvider);
  }

  @Override
  public void injectMembers(PersonalDataSource instance) {
    // Each run makes seven get() calls, one per provider, in this order. If a provider throws, for
    // example the weight getter, the date-of-birth, height and metric use cases are already set
    // and the remaining three are not.
    injectGetDateOfBirthUseCase(instance, getDateOfBirthUseCaseProvider.get());
    injectGetHeightUseCase(instance, getHeightUseCaseProvider.get());
    injectGetIsMetricUseCase(instance, getIsMetricUseCaseProvider.get());
    injectGetWeightUseCase(instance, getWeightUseCaseProvider.get());
    injectGetGenderUseCase(instance, getGenderUseCaseProvider.get());
    injectSetHeightUseCase(instance, setHeightUseCaseProvider.get());
    injectSetWeightUseCase(instance, setWeightUseCaseProvider.get());
  }

  // Assigns the field directly with no null check, overwriting any earlier value.
  // PersonalDataSource's fields must stay visible within this package for these setters to
  // compile.
  public static void injectGetDateOfBirthUseCase(PersonalDataSource instance, GetProfileDateOfBirthUseCase getDateOfBirthUseCase) {
    instance.getDateOfBirthUseCase = getDateOfBirthUseCase;
  }

  public static void injectGetHeightUseCase(PersonalDataSource instance, GetHeightUseCase getHeightUseCase) {
    instance.getHeightUseCase = getHeightUseCase;
  }

  public static void injectGetIsMetricUseCase(PersonalDataSource instance, GetIsMetricUseCase getIsMetricUseCase) {
    instance.getIsMetricUseCase = getIsMetricUseCase;
  }

  public static void injectGetWeightUseCase(PersonalDataSource instance, GetWeightUseCase getWeightUseCase) {
    instance.getWeightUseCase = getWeightUseCase;
  }

  public static void injectGetGenderUseCase(PersonalDataSource instance, GetGenderUseCase getGenderUseCase) {
    instance.getGenderUseCase = getGenderUseCase;
  }

  // The two setter use cases are injected like the getters. No call here links them, so any
  // pairing of the get and set use cases is decided inside PersonalDataSource.
  public static void injectSetHeightUseCase(PersonalDataSource instance, SetHeightUseCase setHeightUseCase) {
    instance.setHeightUseCase = setHeightUseCase;
  }

  // Last field written by injectMembers. Once it is set, all seven dependencies are in place.
  public static void injectSetWeightUseCase(PersonalDataSource instance, SetWeightUseCase setWeightUseCase) {
    instance.setWeightUseCase = setWeightUseCase;
  }
}

/*
 * Creates EContractTermsQuestionViewModel instances for Dagger from an Application and an
 * EContractRepository. Callers obtain the factory through create, get pulls one value from each
 * stored provider, and newInstance passes them to the view model's constructor in that order.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.feature.econtract.init.EContractRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EContractTermsQuestionViewModel_Factory implements Factory<EContractTermsQuestionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<EContractRepository> repositoryProvider;

  /**
   * Private constructor; create is the only way to get a factory.
   */
  private EContractTermsQuestionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EContractRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EContractTermsQuestionViewModel get() {
    // Fetches a value from each provider on every get, so a fresh view model is built per call and
    // any sharing of its arguments comes from the providers' scoping.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static EContractTermsQuestionViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<EContractRepository> repositoryProvider) {
    return new EContractTermsQuestionViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Constructs directly from ready values, skipping the providers.
   */
  public static EContractTermsQuestionViewModel newInstance(Application application,
      EContractRepository repository) {
    return new EContractTermsQuestionViewModel(application, repository);
  }
}

/*
 * Builds EContractReviewViewModel instances for Dagger from an Application and an
 * EContractRepository. create wraps the two providers, get reads a value from each provider and
 * passes both to newInstance, which calls the view-model constructor.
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
public final class EContractReviewViewModel_Factory implements Factory<EContractReviewViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<EContractRepository> respositoryProvider;

  /**
   * Private, so instances come only through create.
   */
  private EContractReviewViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EContractRepository> respositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.respositoryProvider = respositoryProvider;
  }

  @Override
  public EContractReviewViewModel get() {
    // Both providers are asked again on each call, so whether the Application or repository is
    // shared depends on their own scoping, not on this factory.
    return newInstance(applicationProvider.get(), respositoryProvider.get());
  }

  public static EContractReviewViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<EContractRepository> respositoryProvider) {
    return new EContractReviewViewModel_Factory(applicationProvider, respositoryProvider);
  }

  /**
   * Bypasses the providers, so code that already holds both values can build the view model
   * without a factory.
   */
  public static EContractReviewViewModel newInstance(Application application,
      EContractRepository repository) {
    return new EContractReviewViewModel(application, repository);
  }
}

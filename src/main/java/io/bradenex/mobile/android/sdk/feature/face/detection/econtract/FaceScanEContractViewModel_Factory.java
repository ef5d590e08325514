/*
 * Builds FaceScanEContractViewModel instances for Dagger. create wraps the two providers, and each
 * get call pulls an Application and a FaceRepository from them, then passes both to newInstance,
 * which calls the constructor.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.econtract;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.face.FaceRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaceScanEContractViewModel_Factory implements Factory<FaceScanEContractViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FaceRepository> repositoryProvider;

  private FaceScanEContractViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FaceRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FaceScanEContractViewModel get() {
    // The providers are read on every get call rather than when the factory is built, so each view
    // model receives whatever the bindings supply at that moment.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static FaceScanEContractViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<FaceRepository> repositoryProvider) {
    return new FaceScanEContractViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Static so that code already holding both dependencies can build the view model without
   * providers; the argument order follows the constructor.
   */
  public static FaceScanEContractViewModel newInstance(Application application,
      FaceRepository repository) {
    return new FaceScanEContractViewModel(application, repository);
  }
}

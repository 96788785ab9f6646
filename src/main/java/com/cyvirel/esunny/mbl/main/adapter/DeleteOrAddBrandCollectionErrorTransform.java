/*
 * Converts a stream of generic server responses into typed add/remove-brand-collection responses.
 * A null item fails the stream with EmptyException. An unsuccessful item fails it with
 * ServerException. Any other item is cast to DeleteOrAddBrandCollectionResponse. The upstream must
 * therefore emit instances of that class, or the cast throws.
 */
package com.cyvirel.esunny.mbl.main.adapter;

import com.ea.net.exception.EmptyException;
import com.ea.net.exception.ServerException;
import com.ea.net.response.IResponse;
import com.ea.net.response.IResponseHandler;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class DeleteOrAddBrandCollectionErrorTransform  implements FlowableTransformer<IResponse<Object>, DeleteOrAddBrandCollectionResponse>, IResponseHandler {

    @Override
    public boolean responseSuccess(IResponse iResponse) {
        // A response counts as successful only when its own isSuccess flag is true.
        return iResponse.isSuccess();
    }

    @Override
    public Publisher<DeleteOrAddBrandCollectionResponse> apply(Flowable<IResponse<Object>> upstream) {
        return upstream.map(new Function<IResponse<Object>, DeleteOrAddBrandCollectionResponse>() {
            @Override
            public DeleteOrAddBrandCollectionResponse apply(IResponse<Object> objectIResponse) throws Exception {
                if (objectIResponse == null) {
                    throw new EmptyException("tResponse", 0);
                }

                if (!responseSuccess(objectIResponse)) {
                    throw new ServerException(objectIResponse);
                }
                // The cast runs only after both checks pass.
                return (DeleteOrAddBrandCollectionResponse) objectIResponse;
            }
        });
    }

}

/*
 * Response body over a BufferedSource; subclasses supply the content type, length and source. The
 * static create methods build anonymous subclasses, either from a source or from a byte array
 * written into a Buffer. Content can be read as a raw byte stream, as a lazily created and cached
 * character reader, or as one whole string. The charset comes from the content type, or
 * IoUtil.DEFAULT_CHARSET when there is none, and passes through IoUtil.bomAwareCharset before
 * decoding.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import javax.annotation.Nullable;

import okhttp3.MediaType;

public abstract class ResponseBody implements Closeable {
   @Nullable
   public Reader reader;

   public static ResponseBody create(@Nullable MediaType contentType, long contentLength, BufferedSource source) {
      if(source == null) {
         throw new NullPointerException("source == null");
      } else {
         return new ResponseBody() {
            @Override
            @Nullable
            public MediaType contentType() {
               return contentType;
            }

            @Override
            public long contentLength() {
               return contentLength;
            }

            @Override
            public BufferedSource source() {
               return source;
            }
         };
      }
   }

   public static ResponseBody create(@Nullable MediaType contentType, byte[] content) {
      Buffer buffer = (new Buffer()).write(content);
      // The array length becomes contentLength, so an empty array gives length 0 and a body that
      // reads nothing.
      return create(contentType, content.length, buffer);
   }

   public final InputStream byteStream() {
      return this.source().inputStream();
   }

   public final Reader charStream() {
      // The reader is cached in a field, so repeated calls return the same reader at its current
      // position.
      Reader reader = this.reader;
      if(reader == null) {
         reader = new BomAwareReader(this.source(), this.charset());
         this.reader = reader;
         return reader;
      } else {
         return reader;
      }
   }

   public final String string() throws IOException {
      BufferedSource source = this.source();

      String text;
      try {
         // The source is closed in finally even if decoding fails, so later reads of this body
         // find it closed.
         text = source.readString(IoUtil.bomAwareCharset(source, this.charset()));
      } finally {
         IoUtil.closeQuietly(source);
      }

      return text;
   }

   public final Charset charset() {
      MediaType contentType = this.contentType();
      Charset charset;
      if(contentType != null) {
         // MediaType.charset(default) returns the default when the media type names no charset.
         charset = contentType.charset(IoUtil.DEFAULT_CHARSET);
      } else {
         charset = IoUtil.DEFAULT_CHARSET;
      }

      return charset;
   }

   @Nullable
   public abstract MediaType contentType();

   public abstract long contentLength();

   public abstract BufferedSource source();

   @Override
   public void close() {
      IoUtil.closeQuietly(this.source());
   }

   /**
    * Defers choosing the charset and opening the InputStreamReader until the first read, so
    * IoUtil.bomAwareCharset runs on the source only then, not when the reader is created.
    */
   public static final class BomAwareReader extends Reader {
      public final BufferedSource source;
      public final Charset charset;
      public boolean closed;
      @Nullable
      public Reader delegate;

      public BomAwareReader(BufferedSource source, Charset charset) {
         this.source = source;
         this.charset = charset;
      }

      @Override
      public int read(char[] buffer, int offset, int length) throws IOException {
         if(this.closed) {
            throw new IOException("Stream closed");
         } else {
            Reader reader = this.delegate;
            if(reader == null) {
               Charset bomCharset = IoUtil.bomAwareCharset(this.source, this.charset);
               InputStreamReader streamReader = new InputStreamReader(this.source.inputStream(), bomCharset);
               this.delegate = streamReader;
               reader = streamReader;
            }

            return reader.read(buffer, offset, length);
         }
      }

      @Override
      public void close() throws IOException {
         this.closed = true;
         // Once a delegate exists, closing it closes the stream it wraps. Before any read has
         // happened, the source itself is closed instead.
         if(this.delegate != null) {
            this.delegate.close();
         } else {
            this.source.close();
         }

      }
   }
}

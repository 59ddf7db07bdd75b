// The Android steps of the Maven build, run by gmavenplus in generate-sources:
// 1. each resolved AAR is unpacked; its classes.jar and libs/*.jar become one jar that the compiler and
//    Surefire put on the class path (SmartRefreshLayout's android.support references are mapped to androidx);
// 2. Debian's aapt packages src/main/res and src/main/assets with the AARs' res/ and assets/:
//    R.java for the app and for the libraries that read their own R, and the resource apk;
// 3. com/android/tools/test_config.properties tells Robolectric where the manifest and the apk are.
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.Remapper
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def base = project.basedir
def out = new File(project.build.directory)
def ownR = ['com.google.android.play.corecommon']   // src/main/java holds this R

// android.support classes that SmartRefreshLayout 2.x is still compiled against, by simple name
def supportToX = [
    ViewCompat: 'androidx/core/view/', NestedScrollingParent: 'androidx/core/view/',
    NestedScrollingChild: 'androidx/core/view/',
    NestedScrollingParentHelper: 'androidx/core/view/', NestedScrollingChildHelper: 'androidx/core/view/',
    ScrollingView: 'androidx/core/view/', NestedScrollView: 'androidx/core/widget/', ContextCompat: 'androidx/core/content/',
    RecyclerView: 'androidx/recyclerview/widget/', ViewPager: 'androidx/viewpager/widget/',
    CoordinatorLayout: 'androidx/coordinatorlayout/widget/', AppBarLayout: 'com/google/android/material/appbar/',
    Fragment: 'androidx/fragment/app/', FragmentActivity: 'androidx/fragment/app/', FragmentManager: 'androidx/fragment/app/'
]
def remapper = new Remapper() {
    String map(String name) {
        if (!name.startsWith('android/support/')) return name
        if (name.startsWith('android/support/annotation/')) return 'androidx/annotation/' + name.substring(27)
        def simple = name.substring(name.lastIndexOf('/') + 1)
        def prefix = supportToX[simple.tokenize('$')[0]]
        if (prefix == null) throw new IllegalStateException('no androidx class for ' + name)
        return prefix + simple
    }
}

def libs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(out, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    def jar = new File(dir, 'classes-all.jar')
    if (!jar.exists()) {
        new ZipFile(a.file).withCloseable { zf ->
            zf.entries().findAll { !it.directory }.each { e ->
                def f = new File(dir, e.name)
                f.parentFile.mkdirs()
                f.bytes = zf.getInputStream(e).bytes
            }
        }
        fixRes(new File(dir, 'res'))
        def remap = a.groupId == 'io.github.scwang90'
        def seen = [] as Set
        jar.withOutputStream { os ->
            def zos = new ZipOutputStream(os)
            def inputs = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
            inputs.findAll { it.exists() }.each { f ->
                def zf = new ZipFile(f)
                zf.entries().findAll { !it.directory && seen.add(it.name) }.each { e ->
                    byte[] bytes = zf.getInputStream(e).bytes
                    if (remap && e.name.endsWith('.class')) {
                        def cw = new ClassWriter(0)
                        new ClassReader(bytes).accept(new ClassRemapper(cw, remapper), 0)
                        bytes = cw.toByteArray()
                    }
                    zos.putNextEntry(new ZipEntry(e.name))
                    zos.write(bytes)
                    zos.closeEntry()
                }
                zf.close()
            }
            zos.close()
        }
    }
    a.file = jar
    a.artifactHandler.addedToClasspath = true
    def pkg = (new File(dir, 'AndroidManifest.xml').getText('UTF-8') =~ /package="([^"]+)"/)[0][1]
    def rPath = pkg.replace('.', '/') + '/R$'
    def readsR = new ZipFile(jar).withCloseable { zf ->
        zf.entries().any { it.name.endsWith('.class') && new String(zf.getInputStream(it).bytes, 'ISO-8859-1').contains(rPath) }
    }
    libs << [dir: dir, pkg: pkg, readsR: readsR && !(pkg in ownR)]
}

// rewrites what aapt v1 rejects in a library's res (only in the unpacked copy)
def fixRes(File res) {
    if (!res.exists()) return
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def s = f.getText('UTF-8')
        def t = s.replaceAll(/<id\s+name=/, '<item type="id" name=')
                 .replaceAll(/<attr format="[^"]*" name="android:/, '<attr name="android:')
        if (f.parentFile.name.startsWith('layout')) t = t.replace('"@id/', '"@+id/')
        if (t != s) f.setText(t, 'UTF-8')
    }
}

def gen = new File(out, 'generated-sources/r')
gen.mkdirs()
def apk = new File(out, 'resources.apk')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-m', '-J', gen.path,
           '-M', manifest.path, '-I', project.properties['frameworkRes'], '-F', apk.path]
def extra = libs.findAll { it.readsR }*.pkg.unique()
if (extra) cmd += ['--extra-packages', extra.join(':')]
([new File(base, 'src/main/res')] + libs.collect { new File(it.dir, 'res') }).findAll { it.exists() }.each { cmd += ['-S', it.path] }
([new File(base, 'src/main/assets')] + libs.collect { new File(it.dir, 'assets') }).findAll { it.exists() }.each { cmd += ['-A', it.path] }
def proc = cmd.execute()
def err = new StringBuffer()
proc.waitForProcessOutput(new StringBuffer(), err)
if (proc.exitValue() != 0) throw new RuntimeException('aapt failed:\n' + err)

def cfg = new File(out, 'generated-test-resources/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\nandroid_custom_package=com.bralelio.zhineng\n"
